/*
 * Stand-in for the entry screen of UnionPay's older UPOMP plugin (com.unionpay.upomp.bypay.activity.SplashActivity),
 * which can't be had. It takes the order XML from the extra "xml", cannot reach a bank, and so ends every
 * payment unpaid: it leaves an answer with a failing respCode in UPOMP and finishes.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.os.Bundle;

import com.unionpay.upomp.bypay.util.UPOMP;

public class SplashActivity extends Activity {
    /** The answer of a payment that could not be made; "0000" would be paid. */
    static final String UNPAID_CODE = "9999";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order XML is only tested for null, never read, where the real plugin takes the order
        // from it.
        String desc = getIntent().getStringExtra("xml") == null ? "没有订单信息" : "无法连接银联支付，订单未支付";
        UPOMP.setPayResult("<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp><respCode>" + UNPAID_CODE
                + "</respCode><respDesc>" + desc + "</respDesc></upomp>");
        finish();
    }
}
