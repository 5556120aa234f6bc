/*
 * Pairs a name with a paytype code, both Strings and null until set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 支付方式
 */
public class PayType implements Serializable {
	private String name;
	private String paytype;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}
}
