/*
 * Mutable holder for a payer's bank name, name, phone, card number, certNo, expiry date and a
 * PayConfig. Every string field starts as an empty string, so a getter read before its setter
 * returns "" rather than null, while config stays null until setConfig is called.
 */
package com.unionpay.upomp.bypay.other;

public class ExtendedPayData {

    private String bankName = "";

    private PayConfig config;

    private String name = "";

    private String phone = "";

    private String cardNo = "";

    private String certNo = "";

    private String expiryDate = "";

    public String getCertNo() {
        return certNo;
    }

    public void setConfig(PayConfig config) {
        this.config = config;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExpiryDate() {
        return expiryDate;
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
}
