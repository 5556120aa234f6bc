/*
 * Basebean subclass that holds a name and a payurl string. Both are stored and returned unchanged
 * and are null until set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class Payment extends Basebean implements Serializable {

	private String name;
	private String payurl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPayurl() {
		return payurl;
	}

	public void setPayurl(String payurl) {
		this.payurl = payurl;
	}

}
