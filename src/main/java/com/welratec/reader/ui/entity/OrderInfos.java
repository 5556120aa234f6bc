/*
 * Serializable order description filled in one step through the Lombok all-arguments constructor,
 * which takes all eight string fields.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Constructor parameters follow field declaration order, so reordering fields changes which
 * argument fills which field.
 */
@AllArgsConstructor
@Data
public class OrderInfos implements Serializable {

    private String netpayamount;
    private String magazineName;
    private String featureid;
    private String issueid;
    private String journalid;
    private String articleId;
    private String isdeposit;
    /**
     * Capitalised field name still yields Lombok accessors getOrderType and setOrderType.
     */
    private String OrderType;

}
