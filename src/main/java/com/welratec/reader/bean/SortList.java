/*
 * Serializable bean for a parent category: its catalogid and sortname strings plus the sortOneList
 * of Sort children. The setter stores the caller's list and the getter returns that same reference
 * without copying it.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 报刊分类：父分类及其子分类（sortOneList）
 */
public class SortList implements Serializable {
	private String catalogid;
	private String sortname;
	private List<Sort> sortOneList;

	public String getCatalogid() {
		return catalogid;
	}

	public void setCatalogid(String catalogid) {
		this.catalogid = catalogid;
	}

	public String getSortname() {
		return sortname;
	}

	public void setSortname(String sortname) {
		this.sortname = sortname;
	}

	public List<Sort> getSortOneList() {
		return sortOneList;
	}

	public void setSortOneList(List<Sort> sortOneList) {
		this.sortOneList = sortOneList;
	}
}
