/*
 * Holds whether the user may withdraw cash, using the "y"/"n" constants, together with a reason
 * text. Lombok's @Data supplies the accessors, equals, hashCode and toString.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Description: UserAbilityToWithdrewCash
 */
@Data
public class AbilityOfWCashInfo implements Serializable {
    /**
     * 可以提现
     */
    public static final String REMAINMONEY_WCASH_CAN = "y";
    /**
     * 不可提现
     */
    public static final String REMAINMONEY_WCASH_CANNOT = "n";
    private String wCashAbility;
    /**
     * noneReason
     */
    private String noneReason;
}
