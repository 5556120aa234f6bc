/*
 * Paged request bean for messages, built on ReqBase.
 */
package com.welratec.reader.bean;

@lombok.Data
public class ReqSystemMessage extends ReqBase {
    /**
     * userId : xxxx
     * pageNumber : 1
     * pageSize : 20
     */

    private String userId;
    private String pageNumber;
    private String pageSize;

    public ReqSystemMessage(String userId, String pageNumber, String pageSize) {
        // Here userId, not a token, is passed as the first ReqBase argument.
        super(userId, "");
        this.userId = userId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
