/*
 * Paged request for the user's issues, optionally narrowed by a status code, with an empty base
 * second value.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

@Data
public class ReqGetMyIssueList extends ReqBase {
    /**
     * The status codes are one-letter strings that go into issueStatus unchanged.
     */
    public static final String ISSUE_STATUS_UNOPEN = "e";
    public static final String ISSUE_STATUS_PENDING_AUDIT = "n";
    public static final String ISSUE_STATUS_PUBED = "y";
    private String issueStatus;
    private String pageNumber;
    private String pageSize;
    public ReqGetMyIssueList(String key,String issueStatus,String pageNumber,String pageSize){
        super(key,"");
        this.issueStatus = issueStatus;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
