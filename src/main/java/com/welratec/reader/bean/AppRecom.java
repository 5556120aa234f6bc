/*
 * Serializable holder for one recommended app, with all five fields kept as Strings and null until
 * set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 推荐应用：名称 alt、图标 pic、大小 size、简介 remark、下载地址 link。
 */
public class AppRecom implements Serializable {
	private String alt;
	private String pic;
	/**
	 * size is text as sent, not a number, so any arithmetic on it needs parsing first.
	 */
	private String size;
	private String remark;
	private String link;

	public String getAlt() {
		return alt;
	}

	public void setAlt(String alt) {
		this.alt = alt;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
