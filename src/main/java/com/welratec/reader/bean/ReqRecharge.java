/*
 * Standalone serializable request bean that does not extend ReqBase, so it carries userId itself
 * instead of a token; it is marked @Deprecated.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

@lombok.Data
@Deprecated
public class ReqRecharge implements Serializable {
    /**
     * type : 1
     * orderId : xxxxxxxx
     * amount : 3000
     * payType : 1
     */

    private String type;
    private String userId;
    private String orderId;
    /**
     * Amount, like the other values, stays a String; the constructor does no parsing or range
     * check.
     */
    private String amount;
    private String payType;

    public ReqRecharge(String type,String userId,String orderId,String amount,String payType){
        this.type = type;
        this.userId = userId;
        this.orderId = orderId;
        this.amount = amount;
        this.payType = payType;
    }


}
