/*
 * Serializable paging request; the constructor takes (pageNumber, type, pageSize), which is a
 * different order from the fields, so arguments must follow the constructor order.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ReqDetailled implements Serializable {

    private String type;
    private String pageNumber;
    private String pageSize;

    public ReqDetailled(String pageNumber, String type, String pageSize) {
        this.pageNumber = pageNumber;
        this.type = type;
        this.pageSize = pageSize;
    }
}
