/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a sign-in and share service that no registry
 * serves. There is no share server here: signing in to a platform is granted at once and remembered in
 * the app's preferences, and a share completes with status 200, so the app's own code runs as with the SDK.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {
    private final SocializeEntity entity;
    private final SocializeConfig config = new SocializeConfig();
    private BaseShareContent shareMedia;

    UMSocialService(String descriptor) {
        entity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /** The content the next directShare sends. */
    public void setShareMedia(BaseShareContent media) {
        shareMedia = media;
    }

    public BaseShareContent getShareMedia() {
        return shareMedia;
    }

    /** Shares the content set last to platform: status 200, or 400 when nothing was set. */
    public void directShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        // Calls back at once, on the caller's thread; the real SDK reports only after the platform
        // has answered.
        if (listener != null) {
            listener.onStart();
            listener.onComplete(platform, shareMedia == null ? 400 : 200, entity);
        }
    }

    /** Signs in to platform; the grant is remembered until deleteOauth. */
    public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
        }
        // No sign-in page is shown, so onError and onCancel never come; the real SDK asks the user
        // first and may get a refusal.
        OauthHelper.setAuthenticated(context, platform, true);
        if (listener != null) {
            Bundle values = new Bundle();
            values.putString("uid", entity.getDescriptor() + "_" + platform.name().toLowerCase());
            listener.onComplete(values, platform);
        }
    }

    /** Drops the sign-in to platform. */
    public void deleteOauth(Context context, SHARE_MEDIA platform, SocializeListeners.SocializeClientListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        OauthHelper.setAuthenticated(context, platform, false);
        if (listener != null) {
            listener.onComplete(200, entity);
        }
    }
}
