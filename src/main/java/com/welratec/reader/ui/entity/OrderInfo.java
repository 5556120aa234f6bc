/*
 * Serializable wrapper carrying only an order id string, with Lombok accessors.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderInfo implements Serializable{

    private String orderId;

}
