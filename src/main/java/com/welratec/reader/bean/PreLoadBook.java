/*
 * Serializable holder for one issue, naming both product and period by id and by name, plus a
 * picture and a download address.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 预装到书架的期刊
 */
public class PreLoadBook implements Serializable {
	private String productid;
	private String productname;
	/**
	 * periodid and productid together name the issue, so callers pass both.
	 */
	private String periodid;
	private String periodname;
	private String picture;
	private String downloadaddress;

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getPeriodid() {
		return periodid;
	}

	public void setPeriodid(String periodid) {
		this.periodid = periodid;
	}

	public String getPeriodname() {
		return periodname;
	}

	public void setPeriodname(String periodname) {
		this.periodname = periodname;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getDownloadaddress() {
		return downloadaddress;
	}

	public void setDownloadaddress(String downloadaddress) {
		this.downloadaddress = downloadaddress;
	}
}
