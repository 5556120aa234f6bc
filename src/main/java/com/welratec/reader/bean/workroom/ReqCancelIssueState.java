/*
 * Identifies one issue by journal ID and issue ID, sent with the token; the base channel argument
 * is fixed, not passed in.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

/**
 * 取消期状态
 */

@Data
public class ReqCancelIssueState extends ReqBase {
    private String journalId;
    private String issueId;

    public ReqCancelIssueState(String token, String journalId, String issueId) {
        super(token, "");
        this.journalId = journalId;
        this.issueId = issueId;
    }
}
