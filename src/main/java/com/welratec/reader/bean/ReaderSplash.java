/*
 * Holds a single picture value, null until set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class ReaderSplash implements Serializable {
	private String picture;

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}
