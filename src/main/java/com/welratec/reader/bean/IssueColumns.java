/*
 * Serializable wrapper for a list of IssueColumn entries. Unlike the nearby list classes, it does
 * not extend Basebean.
 */
package com.welratec.reader.bean;

import com.welratec.reader.ui.entity.magazine.IssueColumn;

import java.io.Serializable;
import java.util.List;

public class IssueColumns implements Serializable {
    private List<IssueColumn> columnList;

    public List<IssueColumn> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<IssueColumn> columnList) {
        this.columnList = columnList;
    }
}
