/*
 * Adds classList, a list of ClassInfo groups, to Basebean's result and message; the list is null
 * until set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页推荐杂志，按类别分组（catalog_joural 的返回）
 */
public class ClassList extends Basebean implements Serializable {
	private List<ClassInfo> classList;

	public List<ClassInfo> getClassList() {
		return classList;
	}

	public void setClassList(List<ClassInfo> classList) {
		this.classList = classList;
	}
}
