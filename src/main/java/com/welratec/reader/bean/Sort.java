/*
 * Serializable pair of strings, a catalog id and a sort name, each set and read independently with
 * no checks; either one is null until it is set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class Sort implements Serializable {
    private String catalogid;
    private String sortname;

    public String getCatalogid() {
        return catalogid;
    }

    public void setCatalogid(String catalogid) {
        this.catalogid = catalogid;
    }

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }
}
