/*
 * Serializable Basebean subclass whose resultInfo holds a list of SortList entries, passed in and
 * out by reference.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

public class SortListList extends Basebean implements Serializable {
    private List<SortList> resultInfo;

    public List<SortList> getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(List<SortList> resultInfo) {
        this.resultInfo = resultInfo;
    }
}
