/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a sign-in and share service that no registry
 * serves. There is no share server here: signing in to a platform is granted at once and remembered in
 * the app's preferences, and a share completes with status 200, so the app's own code runs as with the SDK.
 */
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.sso.UMWXHandler;

/** Which platforms the service supports; WeChat needs the app id and the content URL. */
public class SocializeConfig {

    /**
     * Drops contentUrl, which the real SDK uses as the link of a WeChat share.
     */
    public UMWXHandler supportWXPlatform(Context context, String appId, String contentUrl) {
        return new UMWXHandler(appId);
    }

    public UMWXHandler supportWXCirclePlatform(Context context, String appId, String contentUrl) {
        return new UMWXHandler(appId);
    }
}
