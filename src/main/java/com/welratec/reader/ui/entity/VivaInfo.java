/*
 * Serializable record of a card's type, name, expiry date and scope.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class VivaInfo implements Serializable {

    private String vivaCardType;
    private String vivaCardName;
    private String expiredDate;
    private String scope;

}
