/*
 * Routes every request of the android-async-http client through a context of its own whose parent
 * is the client's shared context, so concurrent requests never share per-request state.
 */
package com.net.spider.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * 异步 http 客户端：android-async-http 的客户端，请求在线程池中执行，结果回到调用者的线程。
 */
public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {

    public AsyncHttpClient() {
        super();
    }

    /**
     * Runs each request in a context of its own over the client's shared one (cookies and credentials stay
     * shared): HttpClient keeps the connection of the request it executes in the context, so two requests at
     * once in one context would read each other's connection.
     */
    @Override
    protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
            HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
            Context context) {
        // BasicHttpContext looks attributes up in the shared parent when it lacks them and keeps
        // its own writes, so the connection HttpClient records stays with this request.
        return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
                responseHandler, context);
    }
}
