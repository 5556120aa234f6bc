/*
 * Serializable recharge request data; the amount and the pay type are both kept as strings.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class RechargeInfo implements Serializable{

    private String amount;
    private String payType;
}
