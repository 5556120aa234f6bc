/*
 * Serializable holder for one favorite article: its id, title and strArticle, all Strings that
 * stay null until set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class MyFavorite implements Serializable {
	private String articleId;
	private String title;
	private String strArticle;

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStrArticle() {
		return strArticle;
	}

	public void setStrArticle(String strArticle) {
		this.strArticle = strArticle;
	}
}
