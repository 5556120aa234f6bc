/*
 * Request bean for a paged lookup by featureId; the constructor hands the token to ReqBase with an
 * empty second argument, and Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.welratec.reader.bean;

@lombok.Data
public class ReqMoreMags extends ReqBase {

    /**
     * featureId : 12
     * pageNumber : 1
     * pageSize : 10
     */

    private String featureId;
    /**
     * Paging values are ints here, while the other paged request beans keep them as Strings.
     */
    private int pageNumber;
    private int pageSize;

    public ReqMoreMags(String token,String featureId, int pageNumber, int pageSize) {
        super(token, "");
        this.featureId = featureId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
