/*
 * Adds the returned user to the result and message of BaseEntity.
 */
package com.welratec.mobile.passport.entity;

/**
 * Answer of a login or a registration: the user in resultInfo.
 */
public class UserLoginResult extends BaseEntity {
	private UserInfo resultInfo;

	public UserInfo getResultInfo() {
		return resultInfo;
	}

	public void setResultInfo(UserInfo resultInfo) {
		this.resultInfo = resultInfo;
	}
}
