/*
 * Names the single article to delete by its ID and sends it with the token; no channel is taken.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

/**
 * 删除文章
 */

@Data
public class ReqDeleteArticle extends ReqBase {
    private String articleId;

    public ReqDeleteArticle(String token, String articleId) {
        super(token, "");
        this.articleId = articleId;
    }
}
