/*
 * Adds userInfo to Basebean's result and message; userInfo stays null until set.
 */
package com.welratec.reader.bean;

/**
 * Answer of getUserInfo: the account in userInfo.
 */
public class AccountInfo extends Basebean {
	private UserInfo userInfo;

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
