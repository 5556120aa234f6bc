/*
 * Holder for a payer's bank name, name, phone, certNo, card number and a PayConfig, with getters
 * only for bank name and phone. String fields start as "", so getBankName and getPhone return ""
 * until set, and a null passed to a setter comes back as null.
 */
package com.unionpay.upomp.bypay.other;

public class PayData {

    private String bankName = "";

    private PayConfig config;

    private String name = "";

    private String phone = "";

    private String certNo = "";

    private String cardNo = "";

    public String getBankName() {
        return bankName;
    }

    public void setConfig(PayConfig config) {
        this.config = config;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }
}
