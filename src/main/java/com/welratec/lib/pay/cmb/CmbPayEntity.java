/*
 * Serializable holder for the values a CMB web payment needs: the free-net-pay parameter string,
 * the order and pay-order IDs, and the user ID and name. The only constructor takes all five, and
 * the setters replace single values afterwards.
 */
package com.welratec.lib.pay.cmb;

import java.io.Serializable;

/**
 * 招行支付封装 - Bean
 */
public class CmbPayEntity implements Serializable {

    /* 一网通支付参数 */
    private String freeNetPayStr;

    /* 订单ID */
    private String orderId;

    /* 支付订单ID(orderPayId) */
    private String orderPayId;

    /* 用户Id */
    private String userId;

    /* 用户名 */
    private String userName;

    /**
     * Arguments are stored as given with no checks, so null or empty values pass through
     * unchanged.
     */
    public CmbPayEntity(String freeNetPayStr, String orderId, String orderPayId, String userId, String userName) {
        this.freeNetPayStr = freeNetPayStr;
        this.orderId = orderId;
        this.orderPayId = orderPayId;
        this.userId = userId;
        this.userName = userName;
    }

    public String getFreeNetPayStr() {
        return freeNetPayStr;
    }

    public void setFreeNetPayStr(String freeNetPayStr) {
        this.freeNetPayStr = freeNetPayStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderPayId() {
        return orderPayId;
    }

    public void setOrderPayId(String orderPayId) {
        this.orderPayId = orderPayId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
