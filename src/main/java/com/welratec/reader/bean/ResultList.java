/*
 * Serializable bean pairing an sType string with a list of ResultInfo results; both fields are set
 * and read only through plain accessors that do no checks.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果分组：一种检索类型(sType)及其结果列表
 */
public class ResultList implements Serializable {
	private String sType;
	private List<ResultInfo> resultList;

	public String getSType() {
		return sType;
	}

	public void setSType(String sType) {
		this.sType = sType;
	}

	public List<ResultInfo> getResultList() {
		return resultList;
	}

	public void setResultList(List<ResultInfo> resultList) {
		this.resultList = resultList;
	}
}
