/*
 * Runs Weibo login in the shared WebView flow in three steps. The page-start hook catches the
 * redirect that carries an authorization code and asks the presenter to exchange it. onLoadSuccOne
 * receives the token and requests the user profile. onLoadSuccTwo passes the profile's id, name
 * and avatar to loginThirdParty as source "weibo". The token is also stored in
 * AppConfig.sinaAccessToken, and the lifecycle overrides only report events to the
 * performance-tracing agent.
 */
package com.welratec.reader.ui.activity.wap;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.welratec.lib.log.Logger;
import com.welratec.lib.common.StringUtils;
import com.welratec.reader.R;
import com.welratec.reader.app.AppConfig;

/**
 * 新浪微博授权登录
 */
@NBSInstrumented
public class SinaWeiboOAuthActivity extends BaseWapOAuthActivity implements TraceFieldInterface{

    private static final String TAG = SinaWeiboOAuthActivity.class.getSimpleName();

    /**
     * Started for a result so the caller learns when login has finished.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SinaWeiboOAuthActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onPageStart(WebView view, String url) {
        try {
            // Only URLs beginning with the configured redirect are handled. The page is stopped so
            // the redirect target is not loaded, and a redirect without a code parameter stops
            // loading but requests nothing.
            if (url.startsWith(AppConfig.SINA_REDIRECT_URL)) {
                view.cancelLongPress();
                view.stopLoading();
                Uri uri = Uri.parse(url);
                String code = uri.getQueryParameter("code");
                if (code != null) {
                    getPresenter().loadSinaAccessToken(code);
                }
            }
        } catch (Exception e) {
            // Failures are only printed, with no message to the user.
            e.printStackTrace();
        }
    }


    @Override
    public void onLoadSuccOne(Object object) {
        // Hides the dialog first; a null reply, or a missing token or uid, ends the flow with the
        // dialog gone.
        hideLoading();
        if (object == null) {
            Logger.getInstance().warn(TAG, "[" + TAG + " - onLoadSuccOne] object is empty!");
        } else {
            SinaAccToken sinaAccToken = (SinaAccToken) object;
            String access_token = sinaAccToken.getAccess_token();
            String uid = sinaAccToken.getUid();
            if (!StringUtils.isEmpty(access_token) && !StringUtils.isEmpty(uid)) {

                // Kept in a static field of AppConfig, so the token outlives this activity.
                AppConfig.sinaAccessToken = access_token;
                getPresenter().loadSinaUserInfo(access_token, uid);
            }
        }
    }

    @Override
    public void onLoadSuccTwo(Object object) {
        // Any exception while reading the profile or starting the login is printed, and the screen
        // stays open.
        hideLoading();
        if (object == null) {
            Logger.getInstance().warn(TAG, "[" + TAG + " - onLoadSuccTwo] object is empty!");
        } else {
            ThirdPInfo thirdPInfo = (ThirdPInfo) object;
            try {

                String screen_name = thirdPInfo.getName();
                String headurl = thirdPInfo.getProfile_image_url();
                String id = thirdPInfo.getId();
                loginThirdParty("weibo", id, screen_name, headurl);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String getAuthUrl() {
        return AppConfig.SINA_OAUTH_URL;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.sina_login);
    }
    //应用性能管理 application performance management
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This hook and those below report to the tracing agent and otherwise keep the inherited
        // behaviour.
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }
    
    
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }
    
    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }
    
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }
    
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
    
}
