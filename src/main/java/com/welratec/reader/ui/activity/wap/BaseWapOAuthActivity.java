/*
 * Shows a provider's login page in a WebView and passes every page start to the subclass. onCreate
 * runs the base setup, then initWebView sets the title, clears cached data and cookies, loads
 * getAuthUrl() and attaches the clients. The subclass's onPageStart watches the loaded URLs for
 * the redirect that carries the authorization result. The chrome client drives the progress bar
 * and answers script alerts. The three abstract methods supply the URL, the title and the redirect
 * handling.
 */
package com.welratec.reader.ui.activity.wap;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.welratec.base.widget.TitleBarView;
import com.welratec.reader.R;

/**
 * 基础wap版OAuth登录逻辑实现
 */
@SuppressLint("SetJavaScriptEnabled")
public abstract class BaseWapOAuthActivity extends BaseOAuthActivity {
    private static final String TAG = "BaseWapOAuthActivity";
    @Nullable
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Nullable
    @Bind(R.id.titleBar)
    TitleBarView titleBar;
    @Nullable
    @Bind(R.id.wap_webview)
    WebView wapWebview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initWebView reads titleBar and wapWebview directly, so it must run after super.onCreate,
        // and those views must exist in the layout.
        super.onCreate(savedInstanceState);

        initWebView();
    }

    private void initWebView() {
        titleBar.setTitleView(getTitleText());

        wapWebview.getSettings().setJavaScriptEnabled(true);
        // No cache, history, form data or cookies are kept, so each visit starts the provider
        // login from scratch instead of reusing an earlier session.
        wapWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wapWebview.clearHistory();
        wapWebview.clearFormData();
        wapWebview.clearCache(true);
        wapWebview.setFocusable(true);

        CookieManager.getInstance().removeAllCookie();
        wapWebview.loadUrl(getAuthUrl());
        wapWebview.setWebViewClient(new NBSWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The subclass sees the URL before the default handling, so it can stop the load
                // of a redirect page.
                onPageStart(view, url);
                super.onPageStarted(view, url, favicon);
            }
        });
        wapWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirming at once dismisses every script alert without showing a dialog, so
                // page scripts never wait on the user.
                result.confirm();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the requested size; for example, a 5 MB request gets a 10 MB quota.
                quotaUpdater.updateQuota(requiredStorage * 2);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // progressBar may be null, and then progress is ignored. The bar is shown on any
                // update and hidden on reaching 100; for example, 30 shows it at 30, and 100 sets
                // it full and then hides it.
                if (progressBar != null) {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    protected abstract void onPageStart(WebView view, String url);

    protected abstract String getAuthUrl();

    protected abstract String getTitleText();
}
