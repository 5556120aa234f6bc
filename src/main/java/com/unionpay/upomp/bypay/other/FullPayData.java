/*
 * Holder for a payer's bank name, name, phone, card number, certNo, expiry date, cvv and a
 * PayConfig, exposing setters only. String fields start as "" and each setter overwrites its field
 * with the given value, null included; config is null until setConfig runs.
 */
package com.unionpay.upomp.bypay.other;

public class FullPayData {

    private String bankName = "";

    private PayConfig config;

    private String name = "";

    private String phone = "";

    private String cardNo = "";

    private String certNo = "";

    private String expiryDate = "";

    private String cvv = "";

    public void setConfig(PayConfig config) {
        this.config = config;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
