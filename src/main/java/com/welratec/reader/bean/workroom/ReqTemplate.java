/*
 * Request bean for template queries with journal, issue, feature and paging fields. Unlike the
 * other workroom requests, it forwards a caller-supplied roleType to ReqBase.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

/**
 * 名称：ReqTemplate
 */
@Data
public class ReqTemplate extends ReqBase {

    /**
     * The String form is the one the constructor's roleType parameter accepts. ROLE_TYPE_COMMON
     * holds the same value as an int.
     */
    public static final String ROLE_TYPE_COM = "0";
    public static final int ROLE_TYPE_COMMON = 0;

    private String journalId;
    private String issueId;
    /**
     * The page number and page size are Strings, so they are never parsed or range-checked here.
     */
    private String pageNumber;
    private String pageSize;
    private String featureId;

    public ReqTemplate(String token, String roleType, String journalId, String issueId, String pageNumber, String pageSize, String featureId) {
        super(token, roleType);
        this.journalId = journalId;
        this.issueId = issueId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.featureId = featureId;
    }
}
