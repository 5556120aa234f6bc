package com.net.spider.http;

/**
 * Spider http 请求的回调基类。
 */
public abstract class AsyncHttpResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
}
