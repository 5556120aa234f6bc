/*
 * Holds the string fields of one card-and-order record, such as order, merchant, bank, card,
 * amount and cardholder values, plus a PayConfig session reference. Callers fill it through
 * setters after construction. Only card number, mobile, cardholder name and ID number can be read
 * back through getters here. No setter checks or converts its argument, so the object carries
 * whatever text the caller supplies.
 */
package com.unionpay.upomp.bypay.other;

public class CardInfo
{
    private String orderId;

    private String merchantId;

    private String bankCode;

    private String bankName;

    private String expireDate;

    private String cvn2;

    private String amount;

    private String currency;

    private String orderDate;

    private String orderTime;

    private String remark;

    private String version;

    private String signature;

    private String cardNo;

    private String mobile;

    /**
     * Not set in the constructor, unlike every String field, so it stays null until setSession is
     * called.
     */
    private PayConfig session;

    private String province;

    private String city;

    private String cardholderName;

    private String idNo;

    /**
     * Starts every String field as the empty string, so a getter called before its setter returns
     * "" rather than null. A setter given null still stores null, and the matching getter then
     * returns null.
     */
    public CardInfo()
    {
        orderId = "";
        merchantId = "";
        bankCode = "";
        bankName = "";
        expireDate = "";
        cvn2 = "";
        amount = "";
        currency = "";
        orderDate = "";
        orderTime = "";
        remark = "";
        version = "";
        signature = "";
        cardNo = "";
        mobile = "";
        province = "";
        city = "";
        cardholderName = "";
        idNo = "";
    }

    /**
     * Returns the value last passed to setCardNo, or "" if setCardNo was never called.
     */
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

    public void setMerchantId(String merchantId)
    {
        this.merchantId = merchantId;
    }

    public String getCardholderName()
    {
        return cardholderName;
    }

    public void setBankCode(String bankCode)
    {
        this.bankCode = bankCode;
    }

    public String getIdNo()
    {
        return idNo;
    }

    public void setBankName(String bankName)
    {
        this.bankName = bankName;
    }

    public void setExpireDate(String expireDate)
    {
        this.expireDate = expireDate;
    }

    public void setCvn2(String cvn2)
    {
        this.cvn2 = cvn2;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setOrderDate(String orderDate)
    {
        this.orderDate = orderDate;
    }

    public void setOrderTime(String orderTime)
    {
        this.orderTime = orderTime;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

    /**
     * Stores the argument as is, with no trimming, length check or format check on the number.
     */
    public void setCardNo(String cardNo)
    {
        this.cardNo = cardNo;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setCardholderName(String cardholderName)
    {
        this.cardholderName = cardholderName;
    }

    public void setIdNo(String idNo)
    {
        this.idNo = idNo;
    }
}
