/*
 * Serializable holder for a payment order id and an accompanying package info string.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderPayInfo implements Serializable {

    private String orderPayId;
    private String thridPkgInfo;

}
