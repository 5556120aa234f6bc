/*
 * Extends Basebean with a package-private list of SArticle items, which is read and replaced
 * through plain accessors.
 */
package com.welratec.reader.bean;

import java.util.List;

public class SArticleList extends Basebean {
	List<SArticle> articleList;

	public List<SArticle> getArticleList() {
		return articleList;
	}

	public void setArticleList(List<SArticle> articleList) {
		this.articleList = articleList;
	}
}
