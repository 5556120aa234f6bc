/*
 * Deprecated paged request scoped by journal, issue and feature identifiers. Unlike the requests
 * that pass an empty string, it forwards the caller's ucode to the base.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

@Deprecated
@Data
public class ReqGetSysMsgs extends ReqBase {
    private String journalId;
    private String issueId;
    private String pageNumber;
    private String pageSize;
    private String featureId;
    public ReqGetSysMsgs(String key, String ucode, String journalId, String issueId, String pageNumber, String pageSize, String featureId){
        super(key,ucode);
        this.journalId = journalId;
        this.issueId = issueId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.featureId = featureId;
    }
}
