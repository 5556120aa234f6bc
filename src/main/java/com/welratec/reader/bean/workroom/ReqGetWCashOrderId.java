/*
 * Request carrying a card identifier, a cash amount and a payment password, all as strings, with
 * an empty base second value.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

@Data
public class ReqGetWCashOrderId extends ReqBase {
    private String cardId;
    private String cash;
    private String payPwd;
    public ReqGetWCashOrderId(String key, String cardId, String cash, String payPwd){
        super(key,"");
        this.cardId = cardId;
        this.cash = cash;
        this.payPwd = payPwd;
    }
}
