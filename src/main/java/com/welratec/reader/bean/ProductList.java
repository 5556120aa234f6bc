/*
 * Extends Basebean and is Serializable, carrying a list of PaperProduct items in resultInfo; the
 * getter returns the stored list itself, which is null until it is set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

public class ProductList extends Basebean implements Serializable{
    private List<PaperProduct> resultInfo;

    public List<PaperProduct> getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(List<PaperProduct> resultInfo) {
        this.resultInfo = resultInfo;
    }
}
