/*
 * Hosts a payment web page in a WebView and sends the user on to an order or failure screen once
 * the page reports a result. The order id, pay type and order type come from the launching
 * intent's extras. They are kept in fields until page script calls PayJava.PayResultLoad, which
 * builds the next intent from them and closes this activity. The back button and the hardware back
 * key both step through the WebView history before leaving.
 */
package com.welratec.reader;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.net.spider.util.NetWorkTool;
import com.welratec.reader.util.Constant;
import com.umeng.analytics.MobclickAgent;

/**
 * @ClassName: WapPayActivity
 * @Description: WAP支付
 * 
 */
public class WapPayActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Stays null when initPage returns early because there is no network, which is why onKeyDown
	 * checks it.
	 */
	private WebView webView;
	/**
	 * These three fields stay null if the intent has no extras; PayJava copies them unchanged into
	 * the next activity's extras.
	 */
	private String orderId;
	private String payType;
	private String orderType;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_activity);
		// Without extras, no title is set and no page is loaded.
		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			setTitle(bundle.getString("payName"));
			orderId = bundle.getString("orderId");
			payType = bundle.getString("payType");
			orderType = bundle.getString("orderType");
			initPage(bundle.getString("payURL"));
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initPage(String url) {
		// With no network, only the prompt from Constant.setNetwork runs and the back button never
		// gets this listener. So onClick can only run once webView is assigned.
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
			return;
		}
		View backButton = findViewById(R.id.back_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);

		webView = (WebView) findViewById(R.id.sub_web);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.loadUrl(url);
		webView.setWebViewClient(new MyWebViewClient());
		WebSettings settings = webView.getSettings();
		// The page's script reaches the inner class under the name "PayJava" and reports the
		// outcome by calling its PayResultLoad.
		webView.addJavascriptInterface(new PayJava(), "PayJava");
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes every load of the payment page come from the network.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
				// Walks back through pages opened inside the WebView, and finishes only from the
				// first page.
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
		// The hardware back key mirrors the on-screen button. When there is no history, or no
		// WebView, the default handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A dialog opens on each in-page navigation; onPageFinished or onReceivedError closes
			// it.
			openDialog();
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			closeDialog();
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			closeDialog();
			super.onPageFinished(view, url);
		}

	}

	
	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("WapPayActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("WapPayActivity");
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/**
	 * @Description: 供网页回调支付结果的JS接口类
	 */
	public class PayJava {
		@JavascriptInterface
		public void PayResultLoad(String orderStatus, String orderPrice) {
			Intent intent = new Intent();
			// Only the exact string "0" counts as success. For example "1" or null goes to
			// PayFailActivity, with the order id sent under the key "orderCode" rather than
			// "orderId".
			if ("0".equals(orderStatus)) {// 订单提交成功
				// 跳转到我的订单
				Bundle bundle = new Bundle();
				bundle.putString("orderId", orderId);
				bundle.putString("orderType", orderType);
				bundle.putBoolean("paying", true);
				intent.setClass(WapPayActivity.this, OrderDetailActivity.class);
				intent.putExtras(bundle);
			} else {
				intent.setClass(WapPayActivity.this, PayFailActivity.class);
				intent.putExtra("orderCode", orderId);
				intent.putExtra("payType", payType);
			}
			WapPayActivity.this.startActivity(intent);
			// Finishing here drops the payment page, so going back from the result screen does not
			// reopen it.
			WapPayActivity.this.finish();
		}
	}

}
