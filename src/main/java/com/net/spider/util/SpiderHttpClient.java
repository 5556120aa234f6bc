/*
 * Sends GET and POST requests through one lazily created, shared AsyncHttpClient, and drops a
 * request without any callback to its handler when NetWorkTool reports no available network.
 */
package com.net.spider.util;

import android.content.Context;

import com.net.spider.http.AsyncHttpClient;
import com.net.spider.http.AsyncHttpResponseHandler;
import com.net.spider.http.RequestParams;

/**
 * 封装 Spider http 请求
 */
public final class SpiderHttpClient {

  private static AsyncHttpClient client;

  /**
   * Synchronized so that concurrent first calls create only one client.
   */
  public synchronized static AsyncHttpClient getInstance() {
    if (client == null) {
      client = new AsyncHttpClient();
    }
    return client;
  }

  public static void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
    if (NetWorkTool.isAccessNetwork(context)) {
      getInstance().get(context, url, params, responseHandler);
    }
  }

  public static void post(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
    if (NetWorkTool.isAccessNetwork(context)) {
      getInstance().post(context, url, params, responseHandler);
    }
  }

  public static void cancelRequests(Context context, boolean mayInterruptIfRunning) {
    getInstance().cancelRequests(context, mayInterruptIfRunning);
  }

}
