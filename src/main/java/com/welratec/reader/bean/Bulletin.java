/*
 * Serializable holder for one bulletin entry; all eight fields are Strings and start null.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 轮播图（公告）：图片、外链地址，或指向某期杂志的一篇文章
 */
public class Bulletin implements Serializable {
	private String id;
	private String title;
	private String picture;
	private String advlinkpath;
	/**
	 * advlinkpath and linkpath are held side by side; nothing here decides which one a click uses.
	 */
	private String linkpath;
	private String jouralId;
	private String issueId;
	private String position;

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

	public String getAdvlinkpath() {
		return advlinkpath;
	}

	public void setAdvlinkpath(String advlinkpath) {
		this.advlinkpath = advlinkpath;
	}

	public String getLinkpath() {
		return linkpath;
	}

	public void setLinkpath(String linkpath) {
		this.linkpath = linkpath;
	}

	public String getJouralId() {
		return jouralId;
	}

	public void setJouralId(String jouralId) {
		this.jouralId = jouralId;
	}

	public String getIssueId() {
		return issueId;
	}

	public void setIssueId(String issueId) {
		this.issueId = issueId;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}
}
