/*
 * Shows the splash screen and then moves to ReadFragmentActivity, refreshing startup data along
 * the way. Each onResume checks the network first. Offline, a dialog offers the system settings or
 * goes straight on to the main screen. Online, it may fetch version info, shows any cached
 * background image, and requests new splash data. It then posts a delayed message whose handler
 * cancels pending requests and opens the main screen. Splash images are downloaded and kept in one
 * cache file, so each launch shows the image fetched by the previous one.
 */
package com.welratec.reader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.net.spider.util.Utility;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.app.VersonUtil;
import com.welratec.reader.bean.ApkVersion;
import com.welratec.reader.bean.ReaderSplash;
import com.welratec.reader.bean.StartPage;
import com.welratec.reader.util.BitmapUtils;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.SQLiteUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class WelcomeActivity extends Activity {
	/**
	 * Name of the cache file holding the splash background. It is read in onResume and rewritten
	 * or deleted by loadSplashData.
	 */
	private String fileName = "welcome_background";
	/**
	 * <p>
	 * 空的对话框点击监听
	 */
	DialogInterface.OnClickListener dialog = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	};
	/**
	 * Only message 1 is handled; onResume posts it 1200 ms after starting the online path.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:// 进入主界面
				// Cancels requests made with this activity as context, so a slow version or splash
				// response does not outlive the transition.
				SpiderHttpClient.cancelRequests(WelcomeActivity.this, true);
				Intent intent = new Intent(WelcomeActivity.this,
						ReadFragmentActivity.class);
				startActivity(intent);
				finish();
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen density is stored in shared static fields for use outside this activity.
		Constant.DENSITY_DIP = dm.densityDpi;
		Constant.DENSITY = dm.density;
	}

	@Override
	protected void onResume() {
		// 开始页面统计
		MobclickAgent.onPageStart("WelcomeActivity");
		MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
		super.onResume();
		// onResume runs again on return, for example after visiting the settings screen, so the
		// network check and dialog repeat.
		if (!NetWorkTool.isAccessNetwork(this)) {
			new AlertDialog.Builder(WelcomeActivity.this)
					.setMessage(R.string.network_msg)
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent;
									// An SDK_INT above 10 (API 11 and later) opens the general
									// settings screen; older versions open the wireless settings.
									if (android.os.Build.VERSION.SDK_INT > 10) {
										intent = new Intent(
												Settings.ACTION_SETTINGS);
									} else {
										intent = new Intent(
												Settings.ACTION_WIRELESS_SETTINGS);
									}
									startActivity(intent);
								}
							})
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent mainIntent = new Intent();
									// Only the offline path sets "isCollect" to true; the
									// handler's intent carries no extras.
									mainIntent.putExtra("isCollect", true);
									mainIntent.setClass(WelcomeActivity.this,
											ReadFragmentActivity.class);
									startActivity(mainIntent);
									finish();
								}
							}).create().show();
		} else {
			SharedPreferences sp = getSharedPreferences("push_conf",
					Context.MODE_PRIVATE);
			// The preference defaults to true, so the version check runs unless "version_update"
			// was explicitly stored as false.
			if (sp.getBoolean("version_update", true)) {
				preload();
			}
			Constant.isNetActive = true;
			File file = Utility.getCacheFile(fileName);
			// Shows the image saved by an earlier launch at once, before the new splash request
			// can answer.
			if (file.exists()) {
				Bitmap pic = BitmapFactory.decodeFile(file.getAbsolutePath(),
						new BitmapFactory.Options());
				if (null != pic) {
					findViewById(R.id.welcome_layout).setBackgroundDrawable(
							new BitmapDrawable(getResources(), pic));
				}
			}
			loadSplashData();
			handler.sendEmptyMessageDelayed(1, 1200);
		}
	}

	/**
	 * 从服务端收集最新的版本信息
	 */
	private void preload() {
		// StringBuffer为线程安全，StringBuilder为线程不安全
		StringBuffer sb = new StringBuffer();
		// The sign is the MD5 of the key followed by a fixed suffix. loadSplashData builds the
		// same value through string concatenation.
		sb.append(Constant.KEY).append("SIGN_SALT_PLACEHOLDER");
		RequestParams params = new RequestParams();
		params.put("mobileType", "0");
		params.put("method", getString(R.string.getVersionInfo));
		params.put("key", Constant.KEY);
		params.put("sign", MD5Util.getMD5Encoding(sb.toString()));
		params.put("clientType", "0");
		params.put("fileType", "json");
		SpiderHttpClient.get(WelcomeActivity.this,
				getString(R.string.readerUserMethod), params,
				new GsonHttpResponseHandler<ApkVersion>(ApkVersion.class) {

					@Override
					public void onSuccess(ApkVersion apkversion) {
						if (null != apkversion) {
							SQLiteUtil util = new SQLiteUtil(
									WelcomeActivity.this);
							// Any non-null response is written to the database, whether or not it
							// is newer.
							util.insertVersion(apkversion);
						}
						// A negative result when comparing the installed version with the server's
						// sets the flag for the update dialog, for example when the installed
						// version is behind.
						if (null != apkversion && VersonUtil.compareVersion(ReaderApplication.getInstance().getVersion(),
								apkversion.getVersion()) < 0) {
							Constant.disUpdateAPKDialog = true;
						}
					}

					@Override
					public void onFailure(Throwable error) {
					}
				});
	}

	// 获取闪屏页数据
	private void loadSplashData() {
		String sign = Constant.KEY;
		RequestParams params = new RequestParams();
		params.put("mobileType", "0");
		params.put("method", getString(R.string.getStartPage));
		// Screen width and height are sent in pixels, taken from the resources' display metrics.
		params.put("width", String.valueOf(getResources().getDisplayMetrics().widthPixels));
		params.put("height", String.valueOf(getResources().getDisplayMetrics().heightPixels));
		params.put("key", Constant.KEY);
		params.put("fileType", "json");
		params.put("sign", MD5Util.getMD5Encoding(sign + "SIGN_SALT_PLACEHOLDER"));
		SpiderHttpClient.get(WelcomeActivity.this,
				getString(R.string.readerUserMethod), params,
				new GsonHttpResponseHandler<StartPage>(StartPage.class) {

					@Override
					public void onSuccess(StartPage start) {
						// Any result other than "0" leaves the cached file untouched.
						if ("0".equals(start.getResult())) {
							final File file = Utility.getCacheFile(fileName);
							ReaderSplash splash = start.getStartPage();
							if (null != splash
									&& !"".equals(splash.getPicture())) {
								BitmapUtils.getInstanse().getBitmap(
										splash.getPicture(),
										new BitmapUtils.BitmapCallBack() {

											@Override
											public void onSuccess(String url,
													Bitmap pic) {
												// Shows the downloaded image now and stores its
												// bytes in the cache file for the next launch;
												// nothing is stored if conversion returns null.
												findViewById(R.id.welcome_layout).setBackgroundDrawable(new BitmapDrawable(getResources(), pic));
												byte[] bit = BitmapUtils.Bitmap2Bytes(pic);
												if (null != bit) {
													Utility.store(file, bit);
												}
											}
										});
							} else if (file.exists()) {
								file.delete();
							}
						}
					}

					@Override
					public void onFailure(Throwable error) {}
				});
	}

	@Override
	protected void onPause() {
		// Ends the page timing and pauses the analytics and push sessions started in onResume.
		super.onPause();
		MobclickAgent.onPageEnd("WelcomeActivity");
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
	}
}
