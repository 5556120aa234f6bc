/*
 * Request for similar recommendations that passes userId and width to ReqBase and keeps ids and
 * paging values as strings. Lombok's generated equals and hashCode compare only this class's
 * fields, not userId or width.
 */
package com.welratec.reader.bean;

import lombok.Data;

@Data
public class ReqChangeSimilarRcmds extends ReqBase {
    private String journalId;
    private String issueId;
    private String pageNumber;
    private String pageSize;
    private String featureId;

    public ReqChangeSimilarRcmds(String userId, String width, String journalId, String issueId, String pageNumber, String pageSize, String featureId) {
        super(userId, width);
        this.journalId = journalId;
        this.issueId = issueId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.featureId = featureId;
    }
}
