/*
 * Request bean for submitting a complaint. It carries the journal, issue and article ids, a
 * username, the complaint types and the complaint text, and ReqBase keeps the token. Lombok's
 * @Data generates the accessors.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

/**
 * 名称：ReqSubmitComplaint
 * 描述：提交投诉系列Bean类
 */
@Data
public class ReqSubmitComplaint extends ReqBase {

    /**
     * 期刊id
     */
    private String journalId;

    /**
     * 期次id
     */
    private String issueId;

    /**
     * 文章id
     */
    private String articleId;

    /**
     * 用户名称
     */
    private String username;

    /**
     * 投诉类别
     */
    private String complaintTypes;

    /**
     * 投诉内容
     */
    private String complaintCon;

    /**
     * Each field is assigned as given, with no null or blank check. The caller must fill only the
     * ids that apply to the complaint.
     */
    public ReqSubmitComplaint(String token, String journalId, String issueId, String articleId, String username, String complaintTypes, String complaintCon) {
        super(token, "");
        this.journalId = journalId;
        this.issueId = issueId;
        this.articleId = articleId;
        this.username = username;
        this.complaintTypes = complaintTypes;
        this.complaintCon = complaintCon;
    }
}
