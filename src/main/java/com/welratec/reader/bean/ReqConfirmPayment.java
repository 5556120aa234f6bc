/*
 * Payment confirmation request that hands ReqBase the user id and an empty width and keeps type,
 * order pay id and pay password.
 */
package com.welratec.reader.bean;

import lombok.Data;

@Data
public class ReqConfirmPayment extends ReqBase {

    private String type;

    private String orderPayId;

    private String payPassword;

    public ReqConfirmPayment(String userId, String type, String orderPayId, String payPassword) {
        super(userId, "");
        this.type = type;
        this.orderPayId = orderPayId;
        this.payPassword = payPassword;
    }
}
