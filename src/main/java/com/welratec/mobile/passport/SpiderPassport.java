/*
 * Static entry point for passport calls. init stores the client version, the calling app, debug
 * mode and the platform code in static fields and mirrors debug into Constant.DEBUG. userLogin and
 * userRegister each start from getCommonParams, add their own fields and send them to
 * SpiderHttpClient with the caller's callback. init must run before any call; otherwise the common
 * values are sent as the text "null" and the app fields are left out.
 */
package com.welratec.mobile.passport;

import android.content.Context;

import com.welratec.mobile.passport.entity.AppSource;
import com.welratec.mobile.passport.entity.UserLoginResult;
import com.welratec.mobile.passport.entity.UserRegisterInfo;
import com.welratec.mobile.passport.net.SpiderHttpCallback;
import com.welratec.mobile.passport.net.SpiderHttpClient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 蜘蛛通行证：登录、注册等账号接口的入口。
 */
public class SpiderPassport {
	/**
	 * Written only by init and read by getCommonParams for every request.
	 */
	private static String version;
	private static AppSource appSource;
	private static boolean debug;
	private static String platform;

	/**
	 * Set once at start-up: the client version, the calling app, debug mode and the platform code
	 * that every passport request carries.
	 */
	public static void init(String clientVersion, AppSource source, boolean isDebug, String platformCode) {
		version = clientVersion;
		appSource = source;
		debug = isDebug;
		platform = platformCode;
		// Copied so SpiderHttpCallbackImpl can log failures without a reference to this class.
		Constant.DEBUG = isDebug;
	}

	/**
	 * Signs in with a user name (e-mail or mobile) and password; the answer carries the user.
	 */
	public static void userLogin(Context context, String userName, String password,
			SpiderHttpCallback<UserLoginResult> callback) {
		Map<String, String> params = getCommonParams();
		params.put("username", userName);
		params.put("password", password);
		// The password travels among the request parameters like every other field.
		SpiderHttpClient.getInstance().doGet(context, Constant.USER_LOGIN_URL, params, callback);
	}

	/**
	 * Registers a mobile number with the verify code sent to it; the answer carries the new user.
	 */
	public static void userRegister(Context context, UserRegisterInfo info,
			SpiderHttpCallback<UserLoginResult> callback) {
		Map<String, String> params = getCommonParams();
		params.put("mobile", info.getMobile());
		params.put("password", info.getPassword());
		params.put("verifyCode", info.getVerifyCode());
		SpiderHttpClient.getInstance().doGet(context, Constant.USER_REGISTER_URL, params, callback);
	}

	/**
	 * The values set by init that every request carries.
	 */
	private static Map<String, String> getCommonParams() {
		// LinkedHashMap keeps insertion order, so the common fields come first, followed by those
		// each call adds.
		Map<String, String> params = new LinkedHashMap<String, String>();
		// String.valueOf turns a missing value into the text "null" rather than leaving the
		// parameter out.
		params.put("clientVersion", String.valueOf(version));
		params.put("platform", String.valueOf(platform));
		// The app fields are sent only when init was given a source.
		if (appSource != null) {
			params.put("appName", String.valueOf(appSource.getAppName()));
			params.put("deviceId", String.valueOf(appSource.getDeviceId()));
			params.put("channel", String.valueOf(appSource.getChannel()));
			params.put("product", String.valueOf(appSource.getProduct()));
		}
		return params;
	}
}
