/*
 * Names one article by its journal, issue and article IDs, passing two base values to ReqBase.
 * Lombok's equals and hashCode ignore the ReqBase fields.
 */
package com.welratec.reader.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @item：期刊文章获取
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ReqIssueArticle extends ReqBase{
    private String journalId;
    private String issueId;
    private String articleId;

    public ReqIssueArticle(String baseParam1, String baseParam2, String journalId, String issueId,
            String articleId) {
        super(baseParam1, baseParam2);
        this.journalId = journalId;
        this.issueId = issueId;
        this.articleId = articleId;
    }
}
