/*
 * Turns a successful text response into an object of clazz with Gson; a parse failure is rerouted
 * to the failure path, and the failure overloads chain down to onFailure(Throwable), so a subclass
 * overrides whichever level it needs.
 */
package com.net.spider.http;

import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * 把服务器返回的 json 转成 T 的回调：成功时 onSuccess(T)，请求或解析失败时 onFailure。
 */
public class GsonHttpResponseHandler<T> extends TextHttpResponseHandler {
    private static final Gson GSON = new Gson();
    private final Class<T> clazz;

    public GsonHttpResponseHandler(Class<T> clazz) {
        super("UTF-8");
        this.clazz = clazz;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        T t;
        try {
            // Gson gives null for an empty body, so onSuccess(T) can receive null.
            t = GSON.fromJson(responseString, clazz);
        } catch (RuntimeException e) {
            // Reported with the original status code and the raw text as the message.
            onFailure(statusCode, responseString, e);
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onFailure(statusCode, responseString, throwable);
    }

    public void onFailure(int statusCode, String errorMessage, Throwable throwable) {
        onFailure(throwable);
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable throwable) {
    }
}
