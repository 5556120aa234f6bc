/*
 * Serializable holder for one way of buying, with its name, advertising line, description and the
 * BuyTypeInfo entries in dyList.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购买方式：一组订阅项（单期、包季、包年或VIP）
 */
public class BuyType implements Serializable {
	private String id;
	private String name;
	private String advertising;
	private String description;
	/**
	 * The getter returns the stored list itself, which is null until set.
	 */
	private List<BuyTypeInfo> dyList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAdvertising() {
		return advertising;
	}

	public void setAdvertising(String advertising) {
		this.advertising = advertising;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<BuyTypeInfo> getDyList() {
		return dyList;
	}

	public void setDyList(List<BuyTypeInfo> dyList) {
		this.dyList = dyList;
	}
}
