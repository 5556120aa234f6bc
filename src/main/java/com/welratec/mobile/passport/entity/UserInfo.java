/*
 * Holds the user of a login or registration answer; userId is kept as received.
 */
package com.welratec.mobile.passport.entity;

import java.io.Serializable;

/**
 * The signed-in user as the passport returns it; userId comes URL-encoded.
 */
public class UserInfo implements Serializable {
	private String userId;
	private String userName;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
