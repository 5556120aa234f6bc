/*
 * Serializable Lombok bean that wraps a list of bank cards, each with its bank, branch, card
 * number, icon, default marker and type code.
 */
package com.welratec.reader.ui.entity.publisher;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BankCardList implements Serializable {

    private List<BankCardsInfo> bankCardList;

    @Data
    public static class BankCardsInfo implements Serializable {
        /**
         * String codes for cardType; compare them with equals, since both sides are strings.
         */
        public static final String BANKCARD_TYPE_DEPOSIT = "0";//储蓄卡
        public static final String BANKCARD_TYPE_CREDIT = "1";//信用卡

        private String cardId;
        private String cardType;
        private String icon;
        private String bank;
        private String subBank;
        private String cardNum;
        private String bkDefault;
    }
}
