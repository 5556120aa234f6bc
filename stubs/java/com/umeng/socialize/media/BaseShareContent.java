/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a sign-in and share service that no registry
 * serves. There is no share server here: signing in to a platform is granted at once and remembered in
 * the app's preferences, and a share completes with status 200, so the app's own code runs as with the SDK.
 */
package com.umeng.socialize.media;

/** What is shared: title, text, picture and the link it points to. */
public class BaseShareContent {
    private String title;
    private String shareContent;
    private UMImage shareImage;
    private String targetUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public UMImage getShareImage() {
        return shareImage;
    }

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
