/*
 * Decodes the response body bytes of both the success and the failure callback into text with the
 * handler's charset, then hands them to the text overloads that subclasses implement.
 */
package com.net.spider.http;

import org.apache.http.Header;

import java.io.UnsupportedEncodingException;

/**
 * 以文本返回响应体的回调。
 */
public abstract class TextHttpResponseHandler extends AsyncHttpResponseHandler {

    public TextHttpResponseHandler() {
        this("UTF-8");
    }

    public TextHttpResponseHandler(String encoding) {
        // setCharset belongs to the library base class; getCharset later reads it back in toText.
        setCharset(encoding);
    }

    public abstract void onSuccess(int statusCode, Header[] headers, String responseString);

    public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        onSuccess(statusCode, headers, toText(responseBody));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        onFailure(statusCode, headers, toText(responseBody), error);
    }

    private String toText(byte[] body) {
        // A missing body stays null instead of becoming empty text.
        if (body == null) {
            return null;
        }
        try {
            return new String(body, getCharset());
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform's default charset.
            return new String(body);
        }
    }
}
