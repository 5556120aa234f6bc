package com.net.spider.http;

/**
 * 异步 http 客户端：android-async-http 的客户端，请求在线程池中执行，结果回到调用者的线程。
 */
public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {

    public AsyncHttpClient() {
        super();
    }
}
