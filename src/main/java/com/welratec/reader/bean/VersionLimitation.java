/*
 * Serializable bean pairing a version string with a function flag, plus a static check on that
 * flag.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 版本限制：低于 version 的客户端在 function 打开时需要升级。
 */
public class VersionLimitation implements Serializable {
	/** function 取此值时限制打开 */
	public static final String OPEN = "1";

	private String version;
	private String function;

	/**
	 * Calling equals on the constant makes a null function give false rather than throw.
	 */
	public static boolean isOpen(String function) {
		return OPEN.equals(function);
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getFunction() {
		return function;
	}

	public void setFunction(String function) {
		this.function = function;
	}
}
