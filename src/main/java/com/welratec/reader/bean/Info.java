/*
 * Serializable holder for one download part; the only constructor takes all three values.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 分段下载的进度：下载地址、线程号、已下载字节数（表 info）
 */
public class Info implements Serializable {
	private String path;
	private int thid;
	/**
	 * done is an int, so it can hold at most 2147483647 bytes.
	 */
	private int done;

	public Info(String path, int thid, int done) {
		this.path = path;
		this.thid = thid;
		this.done = done;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getThid() {
		return thid;
	}

	public void setThid(int thid) {
		this.thid = thid;
	}

	public int getDone() {
		return done;
	}

	public void setDone(int done) {
		this.done = done;
	}
}
