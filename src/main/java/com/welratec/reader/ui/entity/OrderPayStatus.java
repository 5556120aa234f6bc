/*
 * Serializable payment result: a status flag and an amount, both strings.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderPayStatus implements Serializable{

    /**
     * Status values to compare against: "y" for yes, "n" for no.
     */
    public static final String PAY_STATUS_YES="y";
    public static final String PAY_STATUS_NO="n";

    private String status;
    private String amount;
}
