/*
 * Basebean subclass that carries only an orderpayid string, which its accessors store and return
 * unchanged.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class DepositInfo extends Basebean implements Serializable{
    private String orderpayid;

    public String getOrderpayid() {
        return orderpayid;
    }

    public void setOrderpayid(String orderpayid) {
        this.orderpayid = orderpayid;
    }
}
