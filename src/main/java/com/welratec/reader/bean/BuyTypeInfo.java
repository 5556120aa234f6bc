/*
 * Serializable description of one purchase option, with id, type, dyname, price and validity
 * strings. It also defines constants for the type codes and two reference prices, and
 * getOriginPrice maps the option name to one of those fixed price strings.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class BuyTypeInfo implements Serializable{
    //购买类型：0:VIP;1:单期、包季、包半年、包全年;2:全本购买
    public static final String VIP="0";
    public static final String STOCK="1";
    public static final String BOOK="2";

    public static final String MONTH="包月";
    public static final String SEASON ="包季";
    public static final String YEAR ="包年";
    /**
     * Returned by getOriginPrice when dyname equals MONTH.
     */
    public static final String P_M="28";
    /**
     * Returned by getOriginPrice when dyname equals YEAR. There is no price constant for SEASON.
     */
    public static final String P_Y ="198";

    private String id;
    private  String type;
    private String dyname;
    private String dyprice;
    //天数
    private String validity;
    //日期
    private String validdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDyname() {
        return dyname;
    }

    public void setDyname(String dyname) {
        this.dyname = dyname;
    }

    public String getDyprice() {
        return dyprice;
    }

    public void setDyprice(String dyprice) {
        this.dyprice = dyprice;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getValiddate() {
        return validdate;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }

    /**
     * Compares dyname against MONTH, then YEAR, calling equals on the constant, so a null dyname
     * does not throw and yields null. Any other name, SEASON included, also returns null, so
     * callers must check for null before showing the result.
     */
    public String getOriginPrice() {
        String price=null;
        if (MONTH.equals(dyname)){
            price=P_M;
        }else if(YEAR.equals(dyname)){
            price=P_Y;
        }
        return price;
    }
}
