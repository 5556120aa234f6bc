/*
 * Fetches one article's details by its ID, passing the caller's channel to the base request,
 * unlike the delete request.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

@Data
public class ReqGetArticleDetails extends ReqBase {
    private String articleId;

    public ReqGetArticleDetails(String token, String channel, String articleId) {
        super(token, channel);
        this.articleId = articleId;
    }
}
