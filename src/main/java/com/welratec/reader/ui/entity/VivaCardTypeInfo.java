/*
 * Serializable record of one card type; days and price are strings, not numbers.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class VivaCardTypeInfo implements Serializable {

    private String vivaCardTypeId;
    private String vivaCardType;
    private String vivaCardName;
    private String days;
    private String price;
}
