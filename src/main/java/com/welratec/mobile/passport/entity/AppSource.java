/*
 * Identifies the calling app to the passport; its fields are set only by the constructor and there
 * are no setters, so an instance never changes.
 */
package com.welratec.mobile.passport.entity;

import java.io.Serializable;

/**
 * 调用通行证的应用：应用名、设备号、渠道与产品。
 */
public class AppSource implements Serializable {
	private String appName;
	private String deviceId;
	private String channel;
	private String product;

	public AppSource(String appName, String deviceId, String channel, String product) {
		this.appName = appName;
		this.deviceId = deviceId;
		this.channel = channel;
		this.product = product;
	}

	public String getAppName() {
		return appName;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getChannel() {
		return channel;
	}

	public String getProduct() {
		return product;
	}
}
