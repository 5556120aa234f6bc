/*
 * Request that creates the caller's journal, carrying its name, description, and both ID and
 * display name for its feature and issue cycle.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

/**
 * 创建我的期刊
 */

@Data
public class ReqCreateMyJournal extends ReqBase {
    private String journalName;
    private String featureId;
    private String featureName;
    private String issueCycId;
    private String issueCycName;
    private String journalDesc;

    /**
     * Order is name, feature pair, cycle pair, description; swapping two of these String arguments
     * still compiles.
     */
    public ReqCreateMyJournal(String token, String journalName, String featureId, String featureName, String issueCycId, String issueCycName, String journalDesc) {
        super(token, "");
        this.journalName = journalName;
        this.featureId = featureId;
        this.featureName = featureName;
        this.issueCycId = issueCycId;
        this.issueCycName = issueCycName;
        this.journalDesc = journalDesc;
    }
}
