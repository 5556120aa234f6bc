/*
 * Serializable holder with four String fields, all null until set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 推荐的期刊：封面、杂志ID、期ID、标题
 */
public class RecommendIssue implements Serializable {
	private String picture;
	private String id;
	/**
	 * An issue is named by id and issueId together, so callers pass both.
	 */
	private String issueId;
	private String title;

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIssueId() {
		return issueId;
	}

	public void setIssueId(String issueId) {
		this.issueId = issueId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
