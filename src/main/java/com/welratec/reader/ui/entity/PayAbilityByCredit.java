/*
 * Serializable holder for whether credit payment is possible; isAvailable carries
 * PAY_BY_CREDIT_CAN or PAY_BY_CREDIT_CANNOT, and noneReason one of the NONE_CREDIT_REASON codes.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayAbilityByCredit implements Serializable
{
    public static final String PAY_BY_CREDIT_CAN = "y";
    public static final String PAY_BY_CREDIT_CANNOT = "n";
    public static final String NONE_CREDIT_REASON_OVER = "0";
    public static final String NONE_CREDIT_REASON_NO_REPAY = "1";
    
    private String isAvailable;
    private String noneReason;//0:不可授信，原因：授信额度已使用完 1:不可授信，原因：存在逾期未还款账目
    
    
}
