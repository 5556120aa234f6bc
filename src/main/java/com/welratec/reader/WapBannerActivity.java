/*
 * Opens the page from the bannerURL extra in a WebView with JavaScript on and keeps followed links
 * inside it through BannerWebViewClient. It titles the screen with each finished page's title. The
 * on-screen back button and the back key both step back through the web history before leaving the
 * screen.
 */
package com.welratec.reader;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.net.spider.util.NetWorkTool;
import com.welratec.reader.util.Constant;
import com.umeng.analytics.MobclickAgent;

/**
 * @ClassName: WapBannerActivity
 * @Description: 轮播图的外链页面（extra bannerURL）
 */
public class WapBannerActivity extends BaseActivity implements View.OnClickListener {

	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_activity);
		initPage(getIntent().getStringExtra("bannerURL"));
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initPage(String url) {
		View backButton = findViewById(R.id.back_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);

		webView = (WebView) findViewById(R.id.sub_web);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setWebViewClient(new BannerWebViewClient());
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Offline, Constant.setNetwork is called and no page loads, but the view and the back
		// button are already set up.
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
			return;
		}
		// A null or empty URL leaves a blank WebView.
		if (url != null && !"".equals(url)) {
			webView.loadUrl(url);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back with history is consumed; other keys, and back with no history, go to the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private class BannerWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every followed link, whatever its scheme, loads in this same WebView.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// The title updates after each finished page, including pages reached by going back.
			setTitle(view.getTitle());
			super.onPageFinished(view, url);
		}
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("WapBannerActivity");
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("WapBannerActivity");
		super.onResume();
	}
}
