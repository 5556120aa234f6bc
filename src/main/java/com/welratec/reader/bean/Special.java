/*
 * Serializable bean holding a topic's id, title and descrip as strings, with plain accessors and
 * no validation.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 报刊专题
 */
public class Special implements Serializable {
	private String id;
	private String title;
	private String descrip;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescrip() {
		return descrip;
	}

	public void setDescrip(String descrip) {
		this.descrip = descrip;
	}
}
