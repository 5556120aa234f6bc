/*
 * Tracks one download's name, URL, byte counts, percentage and state, and is the base class that
 * magazine entries extend.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

/**
 *
 * 下载内容
 *
 */
@Data
public class DownloadConInfo implements Serializable {

    private String downloadName;
    private String downloadUrl;

    private long finished = 0;//已下载的长度
    private long toatal = 100;//文件总长度

    private int progress;//下载进度
    private String downloadPerSize;    //已下载的百分比

    /**
     * The status field holds one of these seven codes, and a new object starts at 0, meaning not
     * downloading.
     */
    public static final int STATUS_NOT_DOWNLOAD = 0;//未开始下载
    public static final int STATUS_CONNECTING = 1;//下载连接
    public static final int STATUS_CONNECT_ERROR = 2;
    public static final int STATUS_DOWNLOADING = 3;//下载中
    public static final int STATUS_PAUSED = 4;//暂停
    public static final int STATUS_DOWNLOAD_ERROR = 5;
    public static final int STATUS_COMPLETE = 6;//完成

    private int status;//下载状态
}
