/*
 * Basebean subclass that carries a list of AppRecom entries in appList, which is null until
 * setAppList stores one.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

/**
 *应用推荐实体类
 */
public class AppRecomList extends Basebean implements Serializable{
	
	
	private List<AppRecom> appList;
	
	public List<AppRecom> getAppList() {
		return appList;
	}

	public void setAppList(List<AppRecom> appList) {
		this.appList = appList;
	}
}
