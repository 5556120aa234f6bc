/*
 * Delegates digest computation to MD5Util.
 */
package com.welratec.mobile.common;

import com.welratec.reader.util.MD5Util;

/**
 * MD5 digests for request signs.
 */
public class Md5Util {

	/**
	 * The MD5 of text's UTF-8 bytes as 32 lower-case hex digits (as MD5Util gives it); null stays null.
	 */
	public static String getMd5(String text) {
		return text == null ? null : MD5Util.getMD5Encoding(text);
	}
}
