/*
 * Holds shared constants: two weibo service types, each with a lowercase string from getType, and
 * two string keys.
 */
package com.weibo.utils;

public class WeiboUtils {

	public enum WeiboType {
		SINA("sina"), //新浪
		TENCENT("tencent");//腾讯

		private final String type;

		private WeiboType(String type) {
			this.type = type;
		}

		public String getType() {
			return this.type;
		}
	}
	
	public static final String WEIBO_TYPE_KEY = "com.weibo.android.weiboType";
	public static final String TITLE_NAME = "com.weibo.android.titleName";
	
	
	
}
