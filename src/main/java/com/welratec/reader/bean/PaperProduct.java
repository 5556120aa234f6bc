/*
 * Serializable holder for one product; all seven fields are Strings and start null.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 纸质报刊产品
 */
public class PaperProduct implements Serializable {
	private String id;
	private String name;
	private String picture;
	private String advertisedescription;	// 广告语
	/**
	 * Both prices are text, so comparing them or computing a saving needs parsing first; for
	 * example, "120" and "150" give a difference of 30 only once parsed.
	 */
	private String m12price;	// 12个月价格
	private String m12marketprice;	// 12个月市场价
	private String catalogid;	// 期目录id

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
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

	public String getCatalogid() {
		return catalogid;
	}

	public void setCatalogid(String catalogid) {
		this.catalogid = catalogid;
	}
}
