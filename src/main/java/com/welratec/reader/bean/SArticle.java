/*
 * Serializable bean for one article row: id, title, picture, summary and pNumber, all held as
 * strings with plain accessors that do no conversion or checking.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 精选文章列表项（getSArticleList 的 articleList）
 */
public class SArticle implements Serializable {
	private String id;
	private String title;
	private String picture;
	private String summary;
	private String pNumber;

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

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * The accessors keep a lower-case p after get and set, as getpNumber and setpNumber, so
	 * callers must use that exact spelling.
	 */
	public String getpNumber() {
		return pNumber;
	}

	public void setpNumber(String pNumber) {
		this.pNumber = pNumber;
	}
}
