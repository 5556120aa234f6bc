/*
 * Serializable holder for one option; count is a String, so it must be parsed before any
 * arithmetic.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 下拉框的一项：编号、名称、数量
 */
public class Feature implements Serializable {
	private String id;
	private String title;
	private String count;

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

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}
}
