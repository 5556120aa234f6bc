/*
 * Reads Settings.Secure.ANDROID_ID through the context's content resolver and turns a null result
 * into an empty string, so callers never get null.
 */
package com.welratec.reader.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息。
 */
public class DeviceInfo {

	/** The device's Android id, or "" when it has none. */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}
}
