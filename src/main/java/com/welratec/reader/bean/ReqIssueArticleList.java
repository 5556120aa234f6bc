/*
 * Asks for one page of the articles in a journal issue, passing two base values to ReqBase.
 * Lombok's equality checks only the fields declared here.
 */
package com.welratec.reader.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @item：期刊文章列表获取
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ReqIssueArticleList extends ReqBase{
    private String journalId;
    private String issueId;
    /**
     * Paging values are stored as given with no range check, and as primitive ints they can never
     * be null, unlike the String IDs.
     */
    private int pageNumber;
    private int pageSize;

    public ReqIssueArticleList(String baseParam1, String baseParam2, String journalId, String issueId,
            int pageNumber, int pageSize) {
        super(baseParam1, baseParam2);
        this.journalId = journalId;
        this.issueId = issueId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
