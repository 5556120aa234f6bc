package com.android.util;

import android.content.Context;

import com.android.http.AsyncHttpClient;
import com.android.http.AsyncHttpResponseHandler;
import com.android.http.RequestParams;

public final class SpiderHttpClient
{
    private static  AsyncHttpClient asyncHttpClient;
    
    /**
     * Lazily creates one shared client; synchronized so concurrent first calls cannot build two.
     */
    public static synchronized AsyncHttpClient getInstance()
    {
        if(asyncHttpClient == null)
        {
            // The proxy flag is read only once, at creation, so a later change of network does not
            // reach the existing client.
            asyncHttpClient = new AsyncHttpClient(Utility.isHttpProxy());
        }
        
        return  asyncHttpClient;        
    }
    /**
     * Cancels requests tagged with this context on the shared client, creating the client first if
     * none exists yet.
     */
    public static void cancelRequests(Context context, boolean mayInterruptIfRunning)
    {
        getInstance().cancelRequests(context, mayInterruptIfRunning);
    }
    /**
     * Perform a HTTP GET request with parameters.
     * @param context the context the request belongs to.
     * @param url the URL to send the request to.
     * @param params the request parameters.
     * @param responseHandler the response handler instance that should handle the response.
     */
    public static void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        getInstance().get(context, url, params, responseHandler);
    }

    /**
     * Perform a HTTP POST request with parameters.
     * @param context the context the request belongs to.
     * @param url the URL to send the request to.
     * @param params the request parameters.
     * @param responseHandler the response handler instance that should handle the response.
     */
    public static void post(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        getInstance().post(context, url, params, responseHandler);
    }
}
