/*
 * Lombok-generated accessors expose a payment result, message and pay id.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class UniconPayResult implements Serializable {

    private String result;
    private String message;
    private String payId;
}
