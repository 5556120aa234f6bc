/*
 * Serializable bean for a subscribed journal: id, title and picture, plus newestPeroid and
 * newestNumber for its latest issue, all strings with plain accessors.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 订阅的期刊：最新一期的期号与期数
 */
public class SubscribeJoural implements Serializable {
	private String id;
	private String title;
	private String picture;
	private String newestPeroid;
	private String newestNumber;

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

	/**
	 * newestPeroid keeps this spelling in its accessors, so callers must use getNewestPeroid and
	 * setNewestPeroid as written.
	 */
	public String getNewestPeroid() {
		return newestPeroid;
	}

	public void setNewestPeroid(String newestPeroid) {
		this.newestPeroid = newestPeroid;
	}

	public String getNewestNumber() {
		return newestNumber;
	}

	public void setNewestNumber(String newestNumber) {
		this.newestNumber = newestNumber;
	}
}
