/*
 * Bean adding discount and amount strings to the inherited Basebean fields; both stay as text, so
 * callers parse them before doing any arithmetic.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 使用现金券后的优惠金额和订单总额
 */
public class Voucher extends Basebean implements Serializable {
	private String discount;
	private String amount;

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
