/*
 * Bean adding one payId string to the Basebean fields it inherits, with plain accessors.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 银联支付流水号
 */
public class UpPayResult extends Basebean implements Serializable {
	private String payId;

	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}
}
