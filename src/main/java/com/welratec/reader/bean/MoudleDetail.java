/*
 * Serializable holder whose four fields are all Strings, so moudle is compared as text such as
 * "0", and info1 to info3 hold whatever that module needs.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 推送通知附带的模块信息：moudle 0 期刊详情、1 阅读器、2 文章、3 网页，info1..info3 为对应的编号或网址。
 */
public class MoudleDetail implements Serializable {
	private String moudle;
	private String info1;
	private String info2;
	private String info3;

	public String getMoudle() {
		return moudle;
	}

	public void setMoudle(String moudle) {
		this.moudle = moudle;
	}

	public String getInfo1() {
		return info1;
	}

	public void setInfo1(String info1) {
		this.info1 = info1;
	}

	public String getInfo2() {
		return info2;
	}

	public void setInfo2(String info2) {
		this.info2 = info2;
	}

	public String getInfo3() {
		return info3;
	}

	public void setInfo3(String info3) {
		this.info3 = info3;
	}
}
