/*
 * Full order answer. It extends Basebean, so result and message arrive together with the order
 * fields, and odList holds its OrderDetail lines.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderInfo extends Basebean implements Serializable {
	private String orderid;
	private String flag;
	private String status;
	private String createdate;
	private String amount;
	private String paytype;
	/**
	 * payname is kept beside the paytype code, so the two can be read independently.
	 */
	private String payname;
	/**
	 * The getter returns the stored list itself, which is null until set.
	 */
	private List<OrderDetail> odList;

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

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getPayname() {
		return payname;
	}

	public void setPayname(String payname) {
		this.payname = payname;
	}

	public List<OrderDetail> getOdList() {
		return odList;
	}

	public void setOdList(List<OrderDetail> odList) {
		this.odList = odList;
	}
}
