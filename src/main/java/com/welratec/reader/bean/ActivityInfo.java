/*
 * Serializable holder for one offer; every field starts as null, or false for selected, until set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 优惠活动；status 为 "0" 时不可选，paytype 为活动指定的支付方式
 */
public class ActivityInfo implements Serializable {
	private String id;
	private String title;
	private String describe;
	private String status;
	private String paytype;
	/**
	 * selected is client-side state held next to the server fields; nothing here ties it to
	 * status.
	 */
	private boolean selected;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
