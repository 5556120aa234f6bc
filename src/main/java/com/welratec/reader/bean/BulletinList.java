/*
 * Adds bulletinList to Basebean's result and message; it is null until set, so callers check it
 * before iterating.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 轮播图列表（getBulletinList 的返回）
 */
public class BulletinList extends Basebean implements Serializable {
	private List<Bulletin> bulletinList;

	public List<Bulletin> getBulletinList() {
		return bulletinList;
	}

	public void setBulletinList(List<Bulletin> bulletinList) {
		this.bulletinList = bulletinList;
	}
}
