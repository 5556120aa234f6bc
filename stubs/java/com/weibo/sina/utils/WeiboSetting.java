/*
 * Stand-in for the Sina Weibo SDK (com.weibo.sina), a sign-in service that no registry serves. There is
 * no Weibo server here: the sign-in screen grants access at once with a token made on this device, kept
 * in the app's preferences like the SDK keeps its own, so the app's code runs as with the SDK.
 */
package com.weibo.sina.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The stored Weibo token and its expiry; an empty token means not bound. */
public final class WeiboSetting {
    private static final String PREFS = "weibo_sina";

    private WeiboSetting() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", null);
    }

    public static void setToken(Context context, String token) {
        prefs(context).edit().putString("token", token).commit();
    }

    public static void setExpires(Context context, String expires) {
        prefs(context).edit().putString("expires", expires).commit();
    }
}
