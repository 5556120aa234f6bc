/*
 * Collects the three registration values that SpiderPassport.userRegister copies into the request
 * parameters, read only through the getters.
 */
package com.welratec.mobile.passport.entity;

import java.io.Serializable;

/**
 * A registration by mobile number with the verify code sent to it.
 */
public class UserRegisterInfo implements Serializable {
	private String mobile;
	private String password;
	private String verifyCode;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
