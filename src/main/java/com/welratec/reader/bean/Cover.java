/*
 * Holds an id and a picture for one cover, both Strings and null until set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 封面图
 */
public class Cover implements Serializable {
	private String id;
	private String picture;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}
