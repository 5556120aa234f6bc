/*
 * Serializable holder for one search hit; all nine fields are Strings and start null.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 搜索结果条目
 */
public class ResultInfo implements Serializable {
	private String id;
	private String title;
	private String picture;
	/**
	 * score is text, so sorting hits by it needs parsing first, because as strings "9" sorts after
	 * "10".
	 */
	private String score;
	private String periodNumber;	// 期数
	/**
	 * newestPeroid keeps this spelling in both getter and setter.
	 */
	private String newestPeroid;	// 最新一期
	private String advertisedescription;	// 广告语
	/**
	 * The prices are text; for example, "98" and "120" give a difference of 22 only once parsed.
	 */
	private String m12price;	// 12个月价格
	private String m12marketprice;	// 12个月市场价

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

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getPeriodNumber() {
		return periodNumber;
	}

	public void setPeriodNumber(String periodNumber) {
		this.periodNumber = periodNumber;
	}

	public String getNewestPeroid() {
		return newestPeroid;
	}

	public void setNewestPeroid(String newestPeroid) {
		this.newestPeroid = newestPeroid;
	}

	public String getAdvertisedescription() {
		return advertisedescription;
	}

	public void setAdvertisedescription(String advertisedescription) {
		this.advertisedescription = advertisedescription;
	}

	public String getM12price() {
		return m12price;
	}

	public void setM12price(String m12price) {
		this.m12price = m12price;
	}

	public String getM12marketprice() {
		return m12marketprice;
	}

	public void setM12marketprice(String m12marketprice) {
		this.m12marketprice = m12marketprice;
	}
}
