/*
 * Asks for the article list of one type, given as an int, along with the token and the caller's
 * channel.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

@Data
public class ReqGetAddArtList extends ReqBase {
    private int articleType;

    public ReqGetAddArtList(String token, String channel, int articleType) {
        super(token, channel);
        this.articleType = articleType;
    }

}
