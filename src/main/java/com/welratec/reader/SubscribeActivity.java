/*
 * Hosts a subscription web page in a WebView and turns calls from its JavaScript into native
 * payment, navigation, dial and mail actions. onCreate sets up the Utils billing SDK only for the
 * CHANNEL_WOSTORE channel. It then has initPage configure the WebView and its script bridges
 * before loadPage loads the url taken from the launching intent. Bridge calls that touch the UI
 * are posted to handler so they run on the main thread. The unipay path stores orderId, fetches
 * billing codes from the server in requestPayId and hands them to Utils.pay, whose
 * PayResultListener later reads that same orderId to open the result screen.
 */
package com.welratec.reader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.alipay.AlipayActivity;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.bean.RequestPay;
import com.welratec.reader.fragment.BaseFragment;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.umeng.analytics.MobclickAgent;
import com.unicom.dcLoader.Utils;

public class SubscribeActivity extends BaseActivity {
	private String url;
	private WebView webView;
	private String uFlag ;
	private boolean flag = false;
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted from the
	 * JavaScript bridge run on the UI thread.
	 */
	private Handler handler = new Handler();
	
	private static final String CHANNEL_WOSTORE = "srWostore";//联通沃商店渠道id
	
	private Dialog tipDialog;//未获取到计费代码时显示的联通短信支付提示框
	private static final String SMS_UNI_PAY = "unipay";//联通小额订购计费点
	/**
	 * Written by unipayLoad and read later by requestPayId and PayResultListener; a second unipay
	 * call before the first result arrives overwrites it.
	 */
	private String orderId;
	/**
	 * Sent as both the flag request parameter and the orderType extra, so the server request and
	 * the order detail screen get the same value.
	 */
	private static final String DEFAULT_FLAG = "z";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_activity);
		
		//初始化联通支付
		if(CHANNEL_WOSTORE.equals(Constant.getChannelID(this))){
			String smsCode = getResources().getString(R.string.customer_phone);
			String appId = getResources().getString(R.string.company_name);
			String appKey = getResources().getString(R.string.app_name);
			Utils.getInstances().init(this, "YOUR_UNIPAY_APP_ID", "YOUR_UNIPAY_CP_CODE", "YOUR_UNIPAY_CP_ID", appId, smsCode, appKey, new PayResultListener());
		}
		
		// initPage must run first, because loadPage posts a load on webView, which is only
		// assigned there.
		initPage();
		loadPage();
	}

	@Override
	public void onPause() {
		// Ends the analytics page before the base pause, so each page start in onResume has a
		// matching end here.
		MobclickAgent.onPageEnd("SubscribeActivity"); 
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("SubscribeActivity");
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void initPage() {
		View backbtn = findViewById(R.id.back_btn);
		backbtn.setVisibility(View.VISIBLE);
		backbtn.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		
		webView = (WebView) findViewById(R.id.sub_web);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		// No caching, so every load goes to the network rather than to stored copies.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new MyWebViewClient());
		webView.setWebChromeClient(new MyWebChromeClient());
		// Exposes PayJava and Shopping to page scripts under the names PayJava and shopping; only
		// their JavascriptInterface methods are callable from the page.
		webView.addJavascriptInterface(new PayJava(), "PayJava");
		webView.addJavascriptInterface(new Shopping(), "shopping");
		// Focus is requested on every touch so page input fields can take keyboard input;
		// returning false leaves the event to the WebView's own handling.
		webView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				webView.requestFocus();
				return false;
			}
		});
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}

	}
	
	private void loadPage() {
		// Without network the page is never loaded and url stays null; Constant.setNetwork is left
		// to deal with the offline case.
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
		} else {
			// The launching intent must carry extras with url and uFlag; uFlag is only used as the
			// flag extra passed to the payment activities.
			Bundle bundle = getIntent().getExtras();
			url = bundle.getString("url");
			uFlag = bundle.getString("uFlag");
			// Posting instead of loading directly makes the load run after the current onCreate
			// pass has finished.
			handler.post(new Runnable() {
				public void run() {
					webView.loadUrl(url);
				}
			});
		}
	}
	
	/**
	 * 联通支付
	 * @param orderId
	 */
	private void requestPayId(String orderId) {
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
		} else {
			// The progress dialog opened here is closed in both the success and the failure
			// callback.
			openDialog();

			// Signature input is orderId followed by Constant.KEY and a fixed suffix, MD5-hashed
			// into the sign parameter; changing any part or their order changes the sign value.
			StringBuilder str = new StringBuilder(orderId);
			str.append(Constant.KEY)
					.append("YOUR_SIGN_SALT");
			RequestParams params = new RequestParams();
			params.put("method", getString(R.string.getTelecom));
			params.put("mobileType", "0");
			params.put("key", Constant.KEY);
			params.put("sourcePay", SMS_UNI_PAY);
			params.put("orderId", orderId);
			params.put("flag", DEFAULT_FLAG);
			params.put("sign", MD5Util.getMD5Encoding(str.toString()));
			params.put("fileType", "json");
			SpiderHttpClient.get(this, getString(R.string.readerUserMethod), params, 
					new GsonHttpResponseHandler<RequestPay>(RequestPay.class) {

						@Override
						public void onSuccess(RequestPay pay) {
							closeDialog();
							// When isRequestSuccess accepts the result, a nonempty telecomJf
							// billing code goes to Utils.pay together with the server-supplied
							// code, name, price and id. An empty or null code falls back to the
							// SMS tip dialog, and a rejected result shows the server's message.
							if (isRequestSuccess(pay.getResult())) {
								String telecomJf = pay.getTelecomJf();
								if(telecomJf != null && !"".equals(telecomJf))
								{// 调用联通支付
									String cponId = AppSetting.getUserName(SubscribeActivity.this);
									Utils.getInstances().setBaseInfo(SubscribeActivity.this, true, true, getString(R.string.notifyURL));
									Utils.getInstances().pay(SubscribeActivity.this, pay.getTelecomCode(),
											 pay.getTelecomJf(), pay.getTelecomName(), pay.getTemprice(), pay.getId(), 
											 cponId, Utils.VacMode.single, new PayResultListener());
								}
								else{// 没有获取到计费代码，弹提示框提供短信订购方式
									showTipUniSMSDialog();
								}
							}else {
								showToast(pay.getMessage());
							}
						}

						@Override
						public void onFailure(Throwable error) {
							closeDialog();
							showToast(R.string.network_error);
						}
						
					});
		}
	}

	/** 提示用户点击确认联通短信支付 */
	private void showTipUniSMSDialog() {
		// Built once and reused on later calls, so the inflation and the bold styling happen only
		// the first time.
		if (tipDialog == null) {
			tipDialog = new Dialog(this, R.style.dialog);
			tipDialog.setContentView(R.layout.uni_sms_dialog);

			TextView tipTv = (TextView) tipDialog.findViewById(R.id.tips_tv);
			tipTv.getPaint().setFakeBoldText(true);
		}
		tipDialog.show();
	}
	
	private void closeTipSMSDdialog() {
		if(tipDialog != null) {
			tipDialog.dismiss();
		}
	}
	
	/**
	 * Both payment activities start with request code 234; only that code with result 3 is passed
	 * back as result 2, but any returning result finishes this screen.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 234 && resultCode == 3) {
			setResult(2);
		}
		finish();
	}

	 @Override
     protected void onDestroy() {
		 // The tip dialog is dismissed before the base destroy, since an activity destroyed with a
		 // showing dialog leaks its window.
		 webView = null;
		 closeTipSMSDdialog();
		 super.onDestroy();
     }

	/**
	 * Keeps navigation on the starting host and drives the loading dialog.
	 */
	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Compares against the host of the first url. From a start page on host A, a link on
			// host A loads in place, while a link on host B, or a tel: link whose host is null,
			// goes to an external app through ACTION_VIEW. If no app can take it, nothing happens,
			// and returning true means the WebView never navigates by itself.
			String host = Uri.parse(url).getHost();
			if (host != null && host.equals(Uri.parse(SubscribeActivity.this.url).getHost())) {
				view.loadUrl(url);
			} else {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
				}
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			closeDialog();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			closeDialog();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// flag lets only the first page start open the dialog; later navigations load without
			// it, while page finish and load errors both close it.
			if (!flag) {
				openDialog();
				flag = true;
			}
		}
	}

	private class MyWebChromeClient extends WebChromeClient {

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				final JsResult result) {
			// The alert becomes a native dialog that cannot be cancelled, so OK is the only way
			// out and result.confirm always runs, releasing the page script that waits on the
			// alert. Returning true tells the WebView the alert was handled.
			AlertDialog.Builder builder = new AlertDialog.Builder(SubscribeActivity.this);
			builder.setTitle(getString(R.string.web_name));
			builder.setMessage(message);
			builder.setPositiveButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							result.confirm();
						}
					});
			builder.setCancelable(false);
			builder.create();
			builder.show();
			return true;
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			setTitle(title);
			super.onReceivedTitle(view, title);
		}
		
	}
	
	
	/**
	 * Payment entry points that page script calls with an order code.
	 */
	private class PayJava {
		
		@JavascriptInterface
		public void aliPayLoad(final String orderCode) {
			// AlipayActivity and UnionpayActivity both get the order code and uFlag and report
			// back through onActivityResult with request code 234.
			handler.post(new Runnable() {
				
				public void run() {
					Intent intent = new Intent();
					intent.setClass(SubscribeActivity.this,AlipayActivity.class);
					intent.putExtra("orderId", orderCode);
					intent.putExtra("flag", uFlag);
					startActivityForResult(intent, 234);
				}
			});
		}

		@JavascriptInterface
		public void unionPayLoad(final String orderCode) {
			handler.post(new Runnable() {
				public void run() {
					Intent intent = new Intent();
					intent.setClass(SubscribeActivity.this, UnionpayActivity.class);
					intent.putExtra("orderId", orderCode);
					intent.putExtra("flag", uFlag);
					startActivityForResult(intent, 234);
				}
			});
		}
		
		/** 
		 * 联通支付订购杂志
		 * @param orderCode 订单号
		 */
		@JavascriptInterface
		public void unipayLoad(final String orderCode) {
			// Stored before posting, so PayResultListener can still name the order when the SDK
			// reports the outcome.
			orderId = orderCode;
			handler.post(new Runnable() {
				public void run() {
					requestPayId(orderId);
				}
			});
		}
	}

	/**
	 * Navigation and contact bridge for page script.
	 */
	private class Shopping {
		
		@JavascriptInterface
		public void goCat() {
			handler.post(new Runnable() {
				public void run() {
			ReaderApplication app = (ReaderApplication) getApplication();
			// Finds the running ReadFragmentActivity through the application. If it exists, its
			// nav content is hidden and it switches to the magazine fragment, with isAdded telling
			// switchContent whether that fragment is already attached. app.finish and finish run
			// either way.
			Activity fragmentActivity = app.getActivity(ReadFragmentActivity.class.getName());
			if (fragmentActivity != null) {
				ReadFragmentActivity mainFragmentActivity = (ReadFragmentActivity) fragmentActivity;
				Fragment mFragment = mainFragmentActivity.getMagazineFragment();
				mainFragmentActivity.hideNavContent();
				mainFragmentActivity.switchContent((BaseFragment) mFragment, mFragment.isAdded());
			}
			app.finish();
			finish();
				}
			});
		}

		@JavascriptInterface
		public void goHome() {
			handler.post(new Runnable() {
				public void run() {
			ReaderApplication app = (ReaderApplication) getApplication();
			Activity fragmentActivity = app.getActivity(ReadFragmentActivity.class.getName());
			if (fragmentActivity != null) {
				ReadFragmentActivity mainFragmentActivity = (ReadFragmentActivity) fragmentActivity;
				// Same flow as goCat, but switches to the share fragment.
				Fragment mFragment = mainFragmentActivity.getShareFragment();
				mainFragmentActivity.hideNavContent();
				mainFragmentActivity.switchContent((BaseFragment) mFragment, mFragment.isAdded());
			}
			app.finish();
			finish();
				}
			});
		}

		@JavascriptInterface
		public void callPhone(String phone) {
			// ACTION_DIAL opens the dialer with the number filled in and does not place the call
			// itself.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ phone));
			startActivity(intent);
		}

		@JavascriptInterface
		public void sendEmail(String email) {
			// The mailto URI opens an email app with the recipient already set.
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
			startActivity(intent);
		}
		
	}

	/**
	 * 支付结果监听器
	 */
	public class PayResultListener implements Utils.UnipayPayResultListener {

		@Override
		public void PayResult(String payCode, int flag, int flag2, String error) {
			// flag carries the outcome. 1 opens OrderDetailActivity with orderId, orderType and
			// paying set to true, 2 and 3 both open PayFailActivity with orderId as orderCode, and
			// other values do nothing. This screen stays open in every case.
			switch (flag) {
			case 1:// 支付成功
				Intent goodsDetailIntent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("orderId", orderId);
				bundle.putString("orderType", DEFAULT_FLAG);
				bundle.putBoolean("paying", true);
				goodsDetailIntent.setClass(SubscribeActivity.this, OrderDetailActivity.class);
				goodsDetailIntent.putExtras(bundle);
				startActivity(goodsDetailIntent);
				break;
			case 2://支付失败
				Intent successIntent = new Intent();
				successIntent.setClass(SubscribeActivity.this, PayFailActivity.class);
				successIntent.putExtra("orderCode", orderId);
				startActivity(successIntent);
				break;
			case 3://支付取消
				Intent failIntent = new Intent();
				failIntent.setClass(SubscribeActivity.this, PayFailActivity.class);
				failIntent.putExtra("orderCode", orderId);
				startActivity(failIntent);
				break;
			default:
				break;
			}
		}
	}
	
}
