/*
 * Wraps a serializable list of banks, each with a name and an icon, and Lombok's @Data supplies
 * the accessors.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Description: BankList
 */
@Data
public class BankList implements Serializable {
    /**
     * bankList
     */
    private List<BankInfo> bankList;

    /**
     * BankInfo is a non-static inner class, so each instance refers to an enclosing BankList and
     * serializes that with it.
     */
    @Data
    public class BankInfo implements Serializable {
        /**
         * bank
         */
        private String bank;
        /**
         * icon
         */
        private String icon;
    }
}
