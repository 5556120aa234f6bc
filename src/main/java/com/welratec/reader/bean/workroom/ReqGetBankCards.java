/*
 * Deprecated request whose fields and constructor mirror ReqGetAbilityOfWCash: journal, issue and
 * feature IDs plus string page number and size, with token and channel.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

@Data
@Deprecated
public class ReqGetBankCards extends ReqBase {
    private String journalId;
    private String issueId;
    private String pageNumber;
    private String pageSize;
    private String featureId;

    /**
     * Page values are kept as strings, so no range check on page number or size happens here.
     */
    public ReqGetBankCards(String token, String channel, String journalId, String issueId, String pageNumber, String pageSize, String featureId) {
        super(token, channel);
        this.journalId = journalId;
        this.issueId = issueId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.featureId = featureId;
    }
}
