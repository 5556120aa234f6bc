/*
 * Holds the string codes passed to failure callbacks: local codes for network, parse and
 * empty-response errors, the success and failure result values compared against a parsed response,
 * and server codes F1001 to F1010 with readable Chinese reasons.
 */
package com.welratec.mobile.passport.net;

public class ErrorCode {

	private static final String TAG = "ErrorCode";
	
	public static final String ERROR_PARSE = "2";
	public static final String NET_ERROR = "-1";
	
	public static final String EMPTY_CODE = "3";
		
	public static final String SUCCESS_CODE = "0";
	public static final String FAILURE_CODE = "1";
	
	public static final String F1001 = "F1001";//缺少必要参数
	public static final String F1002 = "F1002";//验签失败
	public static final String F1003 = "F1003";//账户已存在
	public static final String F1004 = "F1004";//登录失败
	public static final String F1005 = "F1005";//系统异常
	public static final String F1006 = "F1006";//账户存在，但状态无效
	public static final String F1007 = "F1007";//无此用户
	public static final String F1008 = "F1008";//密码错误
	public static final String F1009 = "F1009";//用户名已存在
	public static final String F1010 = "F1010";//用户id异常
	
	/**
	 * Returns the Chinese reason for a known F code and the input unchanged otherwise, null
	 * included; for example "F1008" yields the wrong-password text and "X" yields "X".
	 */
	public static String getErroReason(String code)	{
		if (F1001.equals(code)) {
			code = "缺少必要参数";
		} else if (F1002.equals(code)) {
			code = "验签失败";
		} else if (F1003.equals(code)) {
			code = "账户已存在";
		} else if (F1004.equals(code)) {
			code = "登录失败";
		} else if (F1005.equals(code)) {
			code = "系统异常";
		} else if (F1006.equals(code)) {
			code = "账户存在，但状态无效";
		} else if (F1007.equals(code)) {
			code = "无此用户";
		} else if (F1008.equals(code)) {
			code = "密码错误";
		} else if (F1009.equals(code)) {
			code = "用户名已存在";
		} else if (F1010.equals(code)) {
			code = "用户id异常";
		}
		return code;
	}
	
}
