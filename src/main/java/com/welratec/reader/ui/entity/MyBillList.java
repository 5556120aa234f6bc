/*
 * Serializable bill summary: a total cost string plus the purchased items behind it.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MyBillList implements Serializable{

    /**
     * Starts as "0.00" until a setter replaces it, unlike the list, which starts null.
     */
    private String totalCost="0.00";
    private List<MyBillInfo> papers;


}
