/*
 * Holds five form strings, each starting as "" so a read returns an empty string rather than null
 * until a setter stores something else.
 */
package com.unionpay.upomp.bypay.other;

/**
 * Getters exist only for title and amount; card number, expiry and remark can be set but not read
 * back through this class.
 */
public class FormData {
    private String title = "";
    private String cardNumber = "";
    private String expiry = "";
    private String amount = "";
    private String remark = "";

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setCardNumber(String str) {
        this.cardNumber = str;
    }

    public void setExpiry(String str) {
        this.expiry = str;
    }

    public void setAmount(String str) {
        this.amount = str;
    }

    public void setRemark(String str) {
        this.remark = str;
    }
}
