/*
 * Passport endpoints built by appending a path to one base URL, plus a debug flag that
 * SpiderPassport.init sets.
 */
package com.welratec.mobile.passport;

/**
 * 通行证的地址与调试开关。
 */
public class Constant {

	/** Logs every request and answer when true; set by SpiderPassport.init. */
	public static boolean DEBUG = false;

	/** The sign-in server (the stand-in on this machine). */
	public static final String PASSPORT_URL = "http://127.0.0.1:18089/passport/";

	/**
	 * The login and register URLs are fixed when the class loads, from PASSPORT_URL.
	 */
	public static final String USER_LOGIN_URL = PASSPORT_URL + "login";

	public static final String USER_REGISTER_URL = PASSPORT_URL + "register";
}
