/*
 * Holds only a name, so within this class areas are told apart by name alone.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * One province, city or region.
 */
public class AddressInfo implements Serializable {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
