/*
 * Holds the API base URL, platform, key, private key and version read from string resources; the
 * static fields are null until init runs from ReaderApplication.onCreate, and the request builders
 * read them directly.
 */
package com.welratec.reader.app;

import android.content.Context;

import com.welratec.reader.R;

public class SpiderApi {

    public static String baseUrl;
    public static String platform;
    public static String key;
    public static String privateKey;
    public static String version;

    public static void init(Context context) {
        baseUrl = context.getString(R.string.spider_api_service);
        platform = context.getString(R.string.spider_api_platform);
        key = context.getString(R.string.spider_api_key);
        privateKey = context.getString(R.string.spider_api_private_key);
        version = context.getString(R.string.spider_api_version);
    }

}
