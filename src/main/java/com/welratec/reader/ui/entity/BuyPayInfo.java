/*
 * Carries a purchase's availability state and reason, both as plain strings.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

/**
 *
 * 购买信息
 *
 */
@Data
public class BuyPayInfo implements Serializable {

    /**购买的状态**/
    private String isAvailable;
    private String noneReason;
}
