/*
 * Adds customerid to Basebean's result and message; it stays null until set.
 */
package com.welratec.reader.bean;

/**
 * Answer of userLogin: the id of the signed-in customer.
 */
public class Login extends Basebean {
	private String customerid;

	public String getCustomerid() {
		return customerid;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
}
