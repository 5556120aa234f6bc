package com.welratec.mobile.passport;

import com.welratec.mobile.passport.entity.AppSource;

/**
 * 蜘蛛通行证：登录、注册等账号接口的入口。
 */
public class SpiderPassport {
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
	}
}
