/*
 * Serializable record of one order line: dyname, start and end dates, dytype, price and
 * periodname, all held as strings. The accessors store and return values unchanged, so any parsing
 * of dates or prices happens in callers.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 文件描述：某一条订单的详情
 */
public class OrderDetail implements Serializable {
    private String dyname;
    private String dystartdate;
    private String dyenddate;
    private String dytype;
    /**
     * price is a String, so numeric use needs parsing, which can fail on null or non-numeric text.
     */
    private String price;
    private String periodname;

    public String getDyname() {
        return dyname;
    }

    public void setDyname(String dyname) {
        this.dyname = dyname;
    }

    public String getDystartdate() {
        return dystartdate;
    }

    public void setDystartdate(String dystartdate) {
        this.dystartdate = dystartdate;
    }

    public String getDyenddate() {
        return dyenddate;
    }

    public void setDyenddate(String dyenddate) {
        this.dyenddate = dyenddate;
    }

    public String getDytype() {
        return dytype;
    }

    public void setDytype(String dytype) {
        this.dytype = dytype;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPeriodname() {
        return periodname;
    }

    public void setPeriodname(String periodname) {
        this.periodname = periodname;
    }
}
