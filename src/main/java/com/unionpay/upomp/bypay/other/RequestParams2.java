/*
 * Collects request parameters through setters: a handler, a raw item list, and five strings that
 * start as "". Only the item list can be read back through this class.
 */
package com.unionpay.upomp.bypay.other;

import java.util.List;

public class RequestParams2 {
    private RequestHandler handler;
    /**
     * items has no initial value, so getItems returns null until setItems is called.
     */
    private List items;
    private String note = "";
    private String phone = "";
    private String cardNo = "";
    private String bankName = "";
    private String fee = "";

    public List getItems() {
        return this.items;
    }

    public void setHandler(RequestHandler h) {
        this.handler = h;
    }

    public void setFee(String str) {
        this.fee = str;
    }

    public void setItems(List list) {
        this.items = list;
    }

    public void setNote(String str) {
        this.note = str;
    }

    public void setPhone(String str) {
        this.phone = str;
    }

    public void setCardNo(String str) {
        this.cardNo = str;
    }

    public void setBankName(String str) {
        this.bankName = str;
    }
}
