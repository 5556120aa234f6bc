/*
 * Request bean for a keyword search with paging, built on ReqBase with the token and an empty
 * second argument.
 */
package com.welratec.reader.bean;

@lombok.Data
public class ReqSearchMags extends ReqBase {

    /**
     * keyword : 1
     * pageNumber : 0
     * pageSize : 10
     */

    private String keyword;
    /**
     * Paging values stay Strings and are passed through without parsing.
     */
    private String pageNumber;
    private String pageSize;

    public ReqSearchMags(String token,String keyword, String pageNumber, String pageSize) {
        super(token, "");
        this.keyword = keyword;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
