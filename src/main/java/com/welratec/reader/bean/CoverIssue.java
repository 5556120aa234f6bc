/*
 * Serializable holder for one issue in a recommendation, carrying the journal id beside its own
 * id.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 推荐杂志的一期（封面、价格、活动）
 */
public class CoverIssue implements Serializable {
	private String id;
	private String jouralId;
	private String picture;
	/**
	 * price is text, so it can be shown as sent but must be parsed before any sum.
	 */
	private String price;
	private String activity;
	/**
	 * activityUrl sits beside activity; nothing here requires one to be set when the other is.
	 */
	private String activityUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getJouralId() {
		return jouralId;
	}

	public void setJouralId(String jouralId) {
		this.jouralId = jouralId;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}
}
