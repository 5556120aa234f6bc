/*
 * Interprets Alipay's resultStatus strings. isSuccess accepts only 9000, and getMsg maps the known
 * codes to messages, giving 支付失败 for any other or null status.
 */
package com.welratec.reader.alipay;

/**
 * 支付宝返回的 resultStatus 的含义
 */
public class AlipayHelper {

	/** 订单支付成功 */
	public static final String SUCCESS = "9000";

	/**
	 * 只有 9000 才是支付成功；其他状态（处理中、失败、取消、网络错误）都不算已支付
	 */
	public static boolean isSuccess(String resultStatus) {
		// Calling equals on the constant turns a null status into a plain false.
		return SUCCESS.equals(resultStatus);
	}

	/**
	 * 状态的提示文字
	 */
	public static String getMsg(String resultStatus) {
		if ("9000".equals(resultStatus)) {
			return "订单支付成功";
		} else if ("8000".equals(resultStatus)) {
			return "正在处理中";
		} else if ("4000".equals(resultStatus)) {
			return "订单支付失败";
		} else if ("6001".equals(resultStatus)) {
			return "用户中途取消";
		} else if ("6002".equals(resultStatus)) {
			return "网络连接出错";
		}
		return "支付失败";
	}
}
