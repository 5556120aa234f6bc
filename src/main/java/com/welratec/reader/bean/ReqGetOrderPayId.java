/*
 * Holds the parameters of a request for an order payment ID, passing only the first base value on
 * to ReqBase. Lombok's equals and hashCode ignore the ReqBase fields.
 */
package com.welratec.reader.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 获取订单支付ID请求参数
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ReqGetOrderPayId extends ReqBase {
    private String orderId;// 订单Id
    private String isDeposit;// 是否存入
    private String netpayamount;// 应付金额
    /**
     * This field is spelled paytype, unlike payType in ReqGetOrderId, so Lombok names its
     * accessors getPaytype and setPaytype.
     */
    private String paytype;// 支付类型
    private String orderType;// 订单类型

    // the second base value is always empty
    public ReqGetOrderPayId(String baseParam1, String orderId, String isDeposit, String netpayamount,
            String paytype, String orderType) {
        super(baseParam1, "");
        this.orderId = orderId;
        this.isDeposit = isDeposit;
        this.netpayamount = netpayamount;
        this.paytype = paytype;
        this.orderType = orderType;
    }
}
