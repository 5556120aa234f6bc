/*
 * Describes an app version on offer, adding version, force flag, description and download address
 * to Basebean's result and message.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class ApkVersion extends Basebean implements Serializable {
	private String version;
	/**
	 * force is kept as text, so callers compare it as a String rather than as a boolean.
	 */
	private String force;
	private String versionDes;
	private String downUrl;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getForce() {
		return force;
	}

	public void setForce(String force) {
		this.force = force;
	}

	public String getVersionDes() {
		return versionDes;
	}

	public void setVersionDes(String versionDes) {
		this.versionDes = versionDes;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}
}
