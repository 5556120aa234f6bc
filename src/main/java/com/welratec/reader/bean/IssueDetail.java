/*
 * Adds getBuy, which just returns getIsBuy from IssueDetailCopy, so both names read the same
 * value.
 */
package com.welratec.reader.bean;

import com.welratec.reader.ui.entity.magazine.IssueDetailCopy;

import java.io.Serializable;

/**
 * 期刊详情：getIssueDetail 的应答。字段见 IssueDetailCopy（result、message、封面、标题、期号、价格、
 * 免费篇数、下载地址、推荐、重点文章）；购买标记在应答里叫 isBuy。
 */
public class IssueDetail extends IssueDetailCopy implements Serializable {

	/**
	 * 是否已购买："1" 已购买，"0" 未购买
	 */
	public String getBuy() {
		return getIsBuy();
	}
}
