/*
 * Serializable record for one shelf entry. It holds the issue and journal ids, the download URL
 * and local paths, and the purchase, free, status and reading state, all as strings except the int
 * preinstall flag. The getters and setters store and return fields unchanged, and the two boolean
 * methods at the end derive state from isPreInstalled and downFinish. The fields have package
 * access, so classes in the same package can read them without the accessors.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class BookShelf implements Serializable {
	// 标题
	String title;
	// 期刊号
	String issueid;
	// 杂志ID
	String jouralid;
	// 文件大小
	String bookPage;
	// 文件路径
	String bookPath;
	// 文件地址(下载地址)
	String bookUrl;
	// 文件地址（本地路径）
	String bookAddress;
	// 是否买刊
	String bookBuy;
	// 下载是否完成 01 不完全 finished 完全
	String downFinish;
	// 是否免费
	String bookFree;
	// 当前页数
	String bookRead;
	//状态 1为新的
	String bookStatus;
	//免费书的页数
	String freeNumber;
	//周期
	String period;
	//是否预安装的
	int isPreInstalled;

	public String getBookRead() {
		return bookRead;
	}

	public void setBookRead(String bookRead) {
		this.bookRead = bookRead;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIssueid() {
		return issueid;
	}

	public void setIssueid(String issueid) {
		this.issueid = issueid;
	}

	public String getJouralid() {
		return jouralid;
	}

	public void setJouralid(String jouralid) {
		this.jouralid = jouralid;
	}

	public String getBookPath() {
		return bookPath;
	}

	public void setBookPath(String bookPath) {
		this.bookPath = bookPath;
	}

	public String getBookPage() {
		return bookPage;
	}

	public void setBookPage(String bookPage) {
		this.bookPage = bookPage;
	}

	public String getBookUrl() {
		return bookUrl;
	}

	public void setBookUrl(String bookUrl) {
		this.bookUrl = bookUrl;
	}

	public String getBookStatus() {
		return bookStatus;
	}

	public void setBookStatus(String bookStatus) {
		this.bookStatus = bookStatus;
	}

	public String getBookBuy() {
		return bookBuy;
	}

	public void setBookBuy(String bookBuy) {
		this.bookBuy = bookBuy;
	}

	public String getDownFinish() {
		return downFinish;
	}

	public void setDownFinish(String downFinish) {
		this.downFinish = downFinish;
	}

	public String getBookFree() {
		return bookFree;
	}

	public void setBookFree(String bookFree) {
		this.bookFree = bookFree;
	}
	public String getBookAddress() {
		return bookAddress;
	}

	public void setBookAddress(String bookAddress) {
		this.bookAddress = bookAddress;
	}

	public String getFreeNumber() {
		return freeNumber;
	}

	public void setFreeNumber(String freeNumber) {
		this.freeNumber = freeNumber;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public int getIsPreInstalled() {
		return isPreInstalled;
	}

	public void setIsPreInstalled( int isPreInstalled) {
		this.isPreInstalled = isPreInstalled;
	}

	/**
	 * True only when the entry is preinstalled and downFinish is anything other than the exact
	 * string "finished". A null downFinish counts as unfinished, because equals is called on the
	 * literal. Example: isPreInstalled 1 with downFinish "01" gives true.
	 */
	public boolean isUnFinishedAndPreIntall() {
		return isPreIntall() && !"finished".equals(downFinish);
	}
	// 判断是否是预安装的
	public boolean isPreIntall(){
		// Only the value 1 counts as preinstalled. An unset int field defaults to 0, which gives
		// false, as does any other value.
		return 1 == isPreInstalled;
	}

}
