/*
 * Holds the string constants for order tracking events: the event name and the operation values
 * for creating, cancelling, paying for and viewing an order.
 */
package com.welratec.lib.tracker.event;

import java.io.Serializable;

public class EventOrder implements Serializable{
    /**
     * 数据类型： 事件名称
     */
    public static final String EVENT_NAME = "order";

    /**
     * 操作类型： 创建订单
     */
    public static final String CREAT = "createOrder";

    /**
     *操作类型： 取消订单
     */
    public static final String CANCEL = "cancelOrder";

    /**
     * 操作类型： 支付订单
     */
    public static final String PAY = "payOrder";

    /**
     * 操作类型： 查看订单
     */
    public static final String LOOKUP = "lookUpOrder";

}
