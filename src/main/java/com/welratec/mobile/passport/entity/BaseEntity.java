/*
 * Base of every passport answer; the result and message fields are filled from the server's
 * response through the setters.
 */
package com.welratec.mobile.passport.entity;

import java.io.Serializable;

/**
 * Every passport answer: result "0" means success, otherwise message holds the reason or an error
 * code (see net.ErrorCode).
 */
public class BaseEntity implements Serializable {
	private String result;
	private String message;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
