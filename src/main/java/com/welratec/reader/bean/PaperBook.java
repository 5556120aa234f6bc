/*
 * Answer bean that adds four lists to Basebean's result and message: sortList, bulletinList of
 * Bulletin, specialList, and productList of PaperProduct.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 报刊首页：分类、广告、专题和推荐产品
 */
public class PaperBook extends Basebean implements Serializable {
	/**
	 * Each list stays null until set, and the getters return the stored list itself, so a caller's
	 * change to it shows here too.
	 */
	private List<Sort> sortList;
	private List<Bulletin> bulletinList;
	private List<Special> specialList;
	private List<PaperProduct> productList;

	public List<Sort> getSortList() {
		return sortList;
	}

	public void setSortList(List<Sort> sortList) {
		this.sortList = sortList;
	}

	public List<Bulletin> getBulletinList() {
		return bulletinList;
	}

	public void setBulletinList(List<Bulletin> bulletinList) {
		this.bulletinList = bulletinList;
	}

	public List<Special> getSpecialList() {
		return specialList;
	}

	public void setSpecialList(List<Special> specialList) {
		this.specialList = specialList;
	}

	public List<PaperProduct> getProductList() {
		return productList;
	}

	public void setProductList(List<PaperProduct> productList) {
		this.productList = productList;
	}
}
