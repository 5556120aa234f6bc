/*
 * Holds the parameters of a request for an order ID, passing the first two constructor values to
 * ReqBase. Lombok generates the accessors, and its equals and hashCode compare only the fields
 * declared here, not those of ReqBase.
 */
package com.welratec.reader.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 获取订单ID请求参数
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ReqGetOrderId extends ReqBase {
    private String featureId;// 分类ID
    private String journalId;// 期刊ID
    private String issueId;// 期数ID
    private String articleId;// 文章ID
    private String macaddress;// mac地址
    private String userName;// 用户账户
    private String payType;// 支付类型
    private String orderType;// 订单类型
    private String netpayamount;// 应付金额
    private String moblie;// 手机号码

    /**
     * Parameters come in a different order from the fields. journalId precedes featureId, and
     * netpayamount, payType and orderType precede macaddress and userName, so callers must pass
     * values in this order.
     */
    public ReqGetOrderId(String baseParam1, String baseParam2, String journalId, String issueId, String featureId,
            String articleId, String netpayamount, String payType, String orderType, String macaddress,
            String userName, String moblie) {
        super(baseParam1, baseParam2);
        this.featureId = featureId;
        this.journalId = journalId;
        this.issueId = issueId;
        this.articleId = articleId;
        this.netpayamount = netpayamount;
        this.payType = payType;
        this.orderType = orderType;
        this.userName = userName;
        this.macaddress = macaddress;
        this.moblie = moblie;
    }
}
