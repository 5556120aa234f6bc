/*
 * Holds three constant identifier strings used as payment configuration values.
 */
package com.welratec.reader.util;

public class UniPayConfig {

	public static final String CP_ID = "YOUR_CP_ID";
	public static final String CP_CODE = "YOUR_CP_CODE";
	public static final String APP_ID = "YOUR_APP_ID";// 唯一标识
}
