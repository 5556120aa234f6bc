/*
 * Basebean subclass that wraps a single DataSource under apkVersion. The same reference is
 * returned, and it is null until setApkVersion is called.
 */
package com.welratec.reader.bean;

/**
 * Application应用升级信息实体类
 */
public class DataSourceResult extends Basebean {
    private static final String TAG = DataSourceResult.class.getSimpleName();
    private DataSource apkVersion;

    public DataSource getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(DataSource apkVersion) {
        this.apkVersion = apkVersion;
    }
}
