/*
 * Runs QQ login in the shared WebView flow. The page-start hook looks for an access_token
 * parameter in each URL, then stops the page and asks the presenter for the QQ profile, keeping
 * openid on the instance. onLoadSuccTwo receives that profile and, when its ret is 0, passes
 * openid, nickname and avatar to loginThirdParty as source "tencent". The lifecycle overrides only
 * report events to the performance-tracing agent around the inherited behaviour.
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
 * QQ登录
 */
@NBSInstrumented
public class QQOAuthActivity extends BaseWapOAuthActivity implements TraceFieldInterface {
    private static final String TAG = QQOAuthActivity.class.getSimpleName();
    /**
     * Taken from the redirect URL and read again in onLoadSuccTwo, so it must be captured before
     * the profile reply arrives.
     */
    private String openId;

    /**
     * Started for a result so the caller gets RESULT_OK once login completes.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, QQOAuthActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onPageStart(WebView view, String url) {
        try {
            // Only the part before '?' or '#' is logged.
            Logger.getInstance().debug(TAG, "[" + TAG + " - handlePageStart] url: " + stripQueryAndFragment(url));
            url = url.replaceAll("#", "").replace("\\s*", "");
            Uri uri = Uri.parse(url);
            String accessToken = uri.getQueryParameter("access_token");
            // URLs without a token, or with an empty one, keep loading; when a token is present
            // the page is stopped and the profile is requested.
            if (!StringUtils.isEmpty(accessToken)) {
                view.cancelLongPress();
                view.stopLoading();
                openId = uri.getQueryParameter("openid");
                getPresenter().loadQQUserInfo(accessToken, openId);
            }

        } catch (final Exception e) {
            // Any failure while parsing shows a toast and leaves the screen open.
            e.printStackTrace();
            showToast(R.string.wx_rz);
        }
    }

    // The query and fragment may carry the access token, so they are kept out of the log.
    private static String stripQueryAndFragment(String url) {
        if (url == null) {
            return null;
        }
        int end = url.length();
        int queryStart = url.indexOf('?');
        if (queryStart >= 0) {
            end = queryStart;
        }
        int fragmentStart = url.indexOf('#');
        if (fragmentStart >= 0 && fragmentStart < end) {
            end = fragmentStart;
        }
        return url.substring(0, end);
    }

    @Override
    public void onLoadSuccTwo(Object object) {
        // The dialog is hidden on every reply; a null object or a non-zero ret ends the flow here
        // without a message to the user.
        hideLoading();
        if (object == null) {
            Logger.getInstance().warn(TAG, "[" + TAG + " - onLoadSuccTwo] object is empty!");
        } else {
            ThirdPInfo thirdPUserInfo = (ThirdPInfo) object;
            int ret = thirdPUserInfo.getRet();
            if (ret == 0) {
                String nickname = thirdPUserInfo.getNickname();
                String headUrl = thirdPUserInfo.getFigureurl_qq_2();
                // openId comes from the earlier redirect, not from this reply.
                loginThirdParty("tencent", openId, nickname, headUrl);
            }
        }
    }

    @Override
    protected String getAuthUrl() {
        return AppConfig.QQ_OAUTH_URL;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.qq_login);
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
