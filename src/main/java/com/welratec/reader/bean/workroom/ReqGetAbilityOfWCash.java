/*
 * Deprecated paged query keyed by journal, issue and feature IDs, with page number and size held
 * as strings, sent with token and channel.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

@Data
@Deprecated
public class ReqGetAbilityOfWCash extends ReqBase {
    private String journalId;
    private String issueId;
    private String pageNumber;
    private String pageSize;
    private String featureId;

    /**
     * Fields match ReqGetBankCards exactly, so the two differ only in type.
     */
    public ReqGetAbilityOfWCash(String token, String channel, String journalId, String issueId, String pageNumber, String pageSize, String featureId) {
        super(token, channel);
        this.journalId = journalId;
        this.issueId = issueId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.featureId = featureId;
    }
}
