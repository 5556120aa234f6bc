/*
 * Basebean subclass that holds sixteen string fields, each with a plain getter and setter that
 * store and return the value unchanged. No field is derived from another, and nothing checks
 * format, so every value arrives and leaves as raw text. All fields stay null until set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class PaperIntroduction extends Basebean implements Serializable {

	private String bjcb;
	/**
	 * price is text like every other field here, so callers must parse it themselves and handle
	 * null.
	 */
	private String price;
	private String bkbs;
	private String gntykh;
	/**
	 * introName and introContent are separate fields set independently, as are columnName and
	 * columnContent, so a name can be present while its content is null.
	 */
	private String introName;
	private String cbzq;
	private String chkrq;
	private String gjbzkh;
	private String ckrq;
	private String yfdh;
	private String zbdw;
	private String fxl;
	private String introContent;
	private String takeName;
	private String columnName;
	private String columnContent;

	public String getIntroName() {
		return introName;
	}

	public void setIntroName(String introName) {
		this.introName = introName;
	}

	public String getIntroContent() {
		return introContent;
	}

	public void setIntroContent(String introContent) {
		this.introContent = introContent;
	}

	public String getTakeName() {
		return takeName;
	}

	public void setTakeName(String takeName) {
		this.takeName = takeName;
	}

	public String getZbdw() {
		return zbdw;
	}

	public void setZbdw(String zbdw) {
		this.zbdw = zbdw;
	}

	public String getCbzq() {
		return cbzq;
	}

	public void setCbzq(String cbzq) {
		this.cbzq = cbzq;
	}

	public String getCkrq() {
		return ckrq;
	}

	public void setCkrq(String ckrq) {
		this.ckrq = ckrq;
	}

	public String getYfdh() {
		return yfdh;
	}

	public void setYfdh(String yfdh) {
		this.yfdh = yfdh;
	}

	public String getBjcb() {
		return bjcb;
	}

	public void setBjcb(String bjcb) {
		this.bjcb = bjcb;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getGntykh() {
		return gntykh;
	}

	public void setGntykh(String gntykh) {
		this.gntykh = gntykh;
	}

	public String getChkrq() {
		return chkrq;
	}

	public void setChkrq(String chkrq) {
		this.chkrq = chkrq;
	}

	public String getFxl() {
		return fxl;
	}

	public void setFxl(String fxl) {
		this.fxl = fxl;
	}

	public String getBkbs() {
		return bkbs;
	}

	public void setBkbs(String bkbs) {
		this.bkbs = bkbs;
	}

	public String getGjbzkh() {
		return gjbzkh;
	}

	public void setGjbzkh(String gjbzkh) {
		this.gjbzkh = gjbzkh;
	}

	/**
	 * The column name and content are read separately. Neither getter falls back to the intro
	 * fields when its value is null.
	 */
	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getColumnContent() {
		return columnContent;
	}

	public void setColumnContent(String columnContent) {
		this.columnContent = columnContent;
	}
}
