package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Description: BankCardInfo
 */
@Data
public class BankCardInfo implements Serializable {
    /** 1:信用卡 */
    public static final String CARD_TYPE_CREDIT = "1";
    /** 0:储蓄卡 */
    public static final String CARD_TYPE_DEPOSITS = "0";
    /**
     * cardId
     */
    private String cardId;
    /**
     * cardType 0:储蓄卡 1：信用卡
     */
    private String cardType;
    /**
     * icon
     */
    private String icon;
    /**
     * bank
     */
    private String bank;
    /**
     * subBank
     */
    private String subBank;
    /**
     * cardNum
     */
    private String cardNum;
}
