/*
 * Request body naming one issue within a journal by both identifiers, and passing an empty string
 * as the base's second value.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

@Data
public class ReqGetIssueInfo extends ReqBase {
    private String journalId;
    private String issueId;
    public ReqGetIssueInfo(String key, String journalId, String issueId){
        super(key,"");
        this.journalId = journalId;
        this.issueId = issueId;
    }
}
