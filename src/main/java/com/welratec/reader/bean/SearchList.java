/*
 * Serializable Basebean subclass carrying a list of ResultList entries in searchList; the list is
 * stored and returned by reference.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

public class SearchList extends Basebean implements Serializable{
    private List<ResultList> searchList;

    public List<ResultList> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<ResultList> searchList) {
        this.searchList = searchList;
    }
}
