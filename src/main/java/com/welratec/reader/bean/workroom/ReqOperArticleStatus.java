/*
 * Request bean for an operation on an article under review: it carries the article id, an
 * operation code and a fee, alongside the token kept by ReqBase. Lombok's @Data generates the
 * accessors, and the constructor below sets every field.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

/**
 * 名称：ReqOperArticleStatus
 */
@Data
public class ReqOperArticleStatus extends ReqBase {


    /** 操作-我的投稿-文章-审核中 - 添加*/
    public static final String OPER_STATUS_MNSPT_ADD = "a";

    /** 操作-我的投稿-文章-审核中 - 删除或撤回*/
    public static final String OPER_STATUS_MNSPT_REMOVE = "r";

    /**
     * 文章id
     */
    private String articleId;

    /**
     * 操作类别
     */
    private String operStatus;

    /**
     * fee
     */
    private String fee;

    /**
     * Values are stored exactly as passed, with no check, so operStatus should be one of the two
     * codes defined above. Fee stays a String, so its format is left to the caller.
     */
    public ReqOperArticleStatus(String token, String articleId, String operStatus, String fee) {
        super(token, "");
        this.articleId = articleId;
        this.operStatus = operStatus;
        this.fee = fee;
    }
}
