/*
 * Adds the addressInfo list to Basebean's result and message; the getter returns the stored list
 * itself, which is null until set.
 */
package com.welratec.reader.bean;

import java.util.List;

/**
 * Answer of getProvinceList, getCityList and getRegionList: the areas of one level.
 */
public class Address extends Basebean {
	private List<AddressInfo> addressInfo;

	public List<AddressInfo> getAddressInfo() {
		return addressInfo;
	}

	public void setAddressInfo(List<AddressInfo> addressInfo) {
		this.addressInfo = addressInfo;
	}
}
