/*
 * Serializable Basebean subclass that holds six string fields: id, four telecom-prefixed values
 * and temprice. Each field has a plain getter and setter with no validation or conversion. All
 * values stay strings, so any numeric reading of temprice is left to the caller.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class RequestPay extends Basebean implements Serializable{
    private String id;
    private String telecomQd;
    private String telecomJf;
    private String telecomName;
    private String telecomCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTelecomQd() {
        return telecomQd;
    }

    public void setTelecomQd(String telecomQd) {
        this.telecomQd = telecomQd;
    }

    public String getTelecomJf() {
        return telecomJf;
    }

    public void setTelecomJf(String telecomJf) {
        this.telecomJf = telecomJf;
    }

    public String getTelecomName() {
        return telecomName;
    }

    public void setTelecomName(String telecomName) {
        this.telecomName = telecomName;
    }

    public String getTelecomCode() {
        return telecomCode;
    }

    public void setTelecomCode(String telecomCode) {
        this.telecomCode = telecomCode;
    }

    public String getTemprice() {
        return temprice;
    }

    public void setTemprice(String temprice) {
        this.temprice = temprice;
    }

    /**
     * Declared after its accessors; where a field sits in the class has no effect on the getter
     * and setter above.
     */
    private String temprice;
}
