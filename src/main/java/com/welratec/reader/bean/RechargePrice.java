/*
 * Extends Basebean with a list of PriceInfo entries in dList; the accessors are named getdList and
 * setdList after the field.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

public class RechargePrice extends Basebean implements Serializable {
    private List<PriceInfo> dList;

    public List<PriceInfo> getdList() {
        return dList;
    }

    public void setdList(List<PriceInfo> dList) {
        this.dList = dList;
    }
}
