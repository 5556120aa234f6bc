/*
 * Serializable description of one payment option for the recharge page, with Lombok accessors and
 * equals over all five fields. The string constants are paytype codes and PAY_TYPE_ZY is an int
 * code.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Class describe:充值页面使用 支付类型实体类
 */
@Data
public class PayTypeInfo implements Serializable
{
    /**
     * 现金支付
     */
    public static final String PAY_TYPE_CASH = "cash";
    /**
     * 余额支付
     */
    public static final String PAY_TYPE_BALANCE = "balance";
    /**
     * 支付宝APP_SDK支付
     */
    public static final String PAY_TYPE_ALIPAY = "malipay";
    /**
     * 微信APP_SDK支付
     */
    public static final String PAY_TYPE_WECHAT = "weixin";
    /**
     * 中银支付(招行卡)
     */
    public static final String PAY_TYPE_MCMB = "mcmb";
    /**
     * 银联APP_SDK支付
     */
    public static final String PAY_TYPE_UNION = "unionPay";
    /**
     * 中国银联无卡支付
     */

    public static final String PAY_TYPE_UNION_HIS = "mcnspay";
    /**
     * 外链支付
     */
    public static final String PAY_TYPE_WAP = "wap";
    
    /**
     * 资源支付支付
     */
    public static final int PAY_TYPE_ZY = 0;

    public PayTypeInfo(){}

    /**
     * Argument order is paytype, payname, image, description, payurl, which differs from what
     * setter call order might suggest.
     */
    public PayTypeInfo(String paytype,String payname,String image,String description,String payurl){
        this.paytype=paytype;
        this.payname=payname;
        this.image=image;
        this.description=description;
        this.payurl=payurl;
    }
    /**
     * paytype holds a code such as the constants above or PayMethod codes.
     */
    private String paytype;
    private String payname;
    private String image;
    private String description;
    //仅在paytype为wap时有效，代表外链支付请求链接，其余情况均为空字符串
    private String payurl;

}
