/*
 * Basebean subclass whose issueList maps Integer keys to lists of CoverIssue. The map reference is
 * stored and returned as given and is null until set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 推荐杂志信息
 * 
 */
public class CoverIssueList extends Basebean implements Serializable{

	private Map<Integer,List<CoverIssue>> issueList;

	public Map<Integer, List<CoverIssue>> getIssueList() {
		return issueList;
	}

	public void setIssueList(Map<Integer, List<CoverIssue>> issueList) {
		this.issueList = issueList;
	}
}
