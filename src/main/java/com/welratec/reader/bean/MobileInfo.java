/*
 * Plain holder for the current phone's details: network flags, OS, model, device id, SIM serial,
 * IP, phone number and operator id, all set and read through accessors. Unlike most beans in this
 * package, it does not implement Serializable.
 */
package com.welratec.reader.bean;

/**
 * 这里主要用于封装当前用户的手机的信息
 */
public class MobileInfo {
	
	// 是否值cdma网络，默认为false
	private boolean isCT;
	// 是否为wifi网络，默认为false
	private boolean isWifi;

	/**
	 * The setter's parameter oS differs from this field only in case, so setOS assigns OS directly
	 * without using this.
	 */
	private String OS;

	private String modle;

	private String deviceId;
	
	private String simSerialNumber;

	private String ip;

	private String nativePhoneNumber;
	private String operatorId;

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getNativePhoneNumber() {
		return nativePhoneNumber;
	}

	public void setNativePhoneNumber(String nativePhoneNumber) {
		this.nativePhoneNumber = nativePhoneNumber;
	}

	public String getOS() {
		return OS;
	}

	public void setOS( String oS) {
		OS = oS;
	}


	public String getModle() {
		return modle;
	}

	public void setModle(String modle) {
		this.modle = modle;
	}

	public boolean isWifi() {
		return isWifi;
	}

	public void setWifi(boolean isWifi) {
		this.isWifi = isWifi;
	}

	public  String getDeviceId() {
		return deviceId;
	}

	/**
	 * Stores its argument, named uuid, in deviceId unchanged.
	 */
	public void setDeviceId( String uuid) {
		this.deviceId = uuid;
	}

	public  String getSimSerialNumber() {
		return simSerialNumber;
	}

	public  void setSimSerialNumber( String simSerialNumber) {
		this.simSerialNumber = simSerialNumber;
	}

	public  String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public boolean isCT() {
		return isCT;
	}

	public void setCT(boolean isCT) {
		this.isCT = isCT;
	}
	
	
	

}
