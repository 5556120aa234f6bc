/*
 * Serializable upgrade record: version, date, download URL, checksum, force flag, description,
 * upgrade type and an ApkWord. DataSourceResult carries one in apkVersion. The accessors only
 * store and return fields, so any comparison against the constants here is left to callers.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 升级实体类
 */
public class DataSource implements Serializable{

	/**
	 * String to match against forceUpdate. Calling equals on this constant keeps a null
	 * forceUpdate from throwing.
	 */
	public static final String FORCE_UPDATE="1";
	/**
	 * PULL_TYPE and PUSH_TYPE are the two named strings for upgradeType, but nothing in this class
	 * restricts upgradeType to them.
	 */
	public static final String PULL_TYPE="pull";
	public static final String PUSH_TYPE="push";
	private String version;
	private String date;
	private String downUrl;
	private String checksum;
	private String forceUpdate;//为强制升级
    private String versionDes;
	private String upgradeType;
	private ApkWord apkWords;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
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

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public String getForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(String forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public String getUpgradeType() {
		return upgradeType;
	}

	public void setUpgradeType(String upgradeType) {
		this.upgradeType = upgradeType;
	}

	public ApkWord getApkWords() {
		return apkWords;
	}

	public void setApkWords(ApkWord apkWords) {
		this.apkWords = apkWords;
	}
}
