/*
 * Serializable record of one purchased item; every field, cost and buy time included, is a plain
 * string.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class MyBillInfo implements Serializable {

    private String paperId;
    private String paperPeriods;
    private String coverUrl;
    private String name;
    private String cost;
    private String buyTime;
    private String orderId;

}
