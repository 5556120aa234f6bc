/*
 * Basebean subclass that carries an orderid and a paymentIds string. The two fields are
 * independent, and each is null until its setter runs.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class EOrder extends Basebean implements Serializable{
    private String orderid;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    private String paymentIds;

    public String getPaymentIds() {
        return paymentIds;
    }

    public void setPaymentIds(String paymentIds) {
        this.paymentIds = paymentIds;
    }
}
