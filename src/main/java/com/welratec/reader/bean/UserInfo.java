/*
 * Serializable bean for a user's account and delivery details: ids and names, the mobile number,
 * an address split into province, city, region and zip, and the balance.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
	private String userId;
	private String username;
	private String name;
	private String alias;
	private String mobile;
	/**
	 * address is a field of its own; province, city, region and zip are separate fields, and
	 * nothing here joins them into one line.
	 */
	private String address;
	private String province;
	private String city;
	private String region;
	private String zip;
	/**
	 * balance is kept as text like every other field, so any arithmetic on it needs the caller to
	 * parse it first.
	 */
	private String balance;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}
}
