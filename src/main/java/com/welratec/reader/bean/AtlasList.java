/*
 * Adds a title and a list of Article entries, one per picture, to Basebean's result and message;
 * both stay null until set.
 */
package com.welratec.reader.bean;

import com.welratec.reader.ui.entity.magazine.Article;

import java.util.List;

/**
 * 图集（sp_artice_List 的返回）：标题和各张图片
 */
public class AtlasList extends Basebean {
	private String title;
	private List<Article> pictureList;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<Article> getPictureList() {
		return pictureList;
	}

	public void setPictureList(List<Article> pictureList) {
		this.pictureList = pictureList;
	}
}
