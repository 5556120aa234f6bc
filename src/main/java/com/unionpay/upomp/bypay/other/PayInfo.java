/*
 * Holds order, merchant, card, mobile, expiry, CVN2 and bank name strings plus a PayConfig
 * session, all filled through setters. Only card number and mobile have getters here.
 */
package com.unionpay.upomp.bypay.other;

public class PayInfo
{
    private String orderId;

    private String merchantId;

    private String cardNo;

    private String mobile;

    private String expireDate;

    private String cvn2;

    private PayConfig session;

    private String bankName;

    /**
     * Strings start as "", so the two getters return "" until their setters run. The session is
     * left null until setSession is called.
     */
    public PayInfo()
    {
        orderId = "";
        merchantId = "";
        cardNo = "";
        mobile = "";
        expireDate = "";
        cvn2 = "";
        bankName = "";
    }

    public String getCardNo()
    {
        return cardNo;
    }

    public void setSession(PayConfig session)
    {
        this.session = session;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getMobile()
    {
        return mobile;
    }

    public void setExpireDate(String expireDate)
    {
        this.expireDate = expireDate;
    }

    public void setCvn2(String cvn2)
    {
        this.cvn2 = cvn2;
    }

    public void setMerchantId(String merchantId)
    {
        this.merchantId = merchantId;
    }

    public void setBankName(String bankName)
    {
        this.bankName = bankName;
    }

    /**
     * Stored without any check, so null is accepted and later returned by getCardNo.
     */
    public void setCardNo(String cardNo)
    {
        this.cardNo = cardNo;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }
}
