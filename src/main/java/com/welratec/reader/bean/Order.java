/*
 * Serializable holder for one row of the order list; every field is a String and starts null.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 订单列表的一条订单；status: y 已支付, n 未支付, c 支付失败
 */
public class Order implements Serializable {
	private String orderid;
	private String flag;
	/**
	 * Compared as text against the letters y, n and c; any other value matches none of them.
	 */
	private String status;
	private String createdate;
	/**
	 * amount and discount are text, so arithmetic on them needs parsing first; for example, "30"
	 * minus "5" gives 25 only after parsing.
	 */
	private String amount;
	private String discount;
	private String paytype;
	/**
	 * telecomQd and telecomJf are carried exactly as set.
	 */
	private String telecomQd;
	private String telecomJf;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getTelecomQd() {
		return telecomQd;
	}

	public void setTelecomQd(String telecomQd) {
		this.telecomQd = telecomQd;
	}

	public String getTelecomJf() {
		return telecomJf;
	}

	public void setTelecomJf(String telecomJf) {
		this.telecomJf = telecomJf;
	}
}
