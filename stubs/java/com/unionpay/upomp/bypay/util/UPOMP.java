/*
 * Stand-in for the result holder of UnionPay's older UPOMP plugin (com.unionpay.upomp.bypay.util.UPOMP),
 * which can't be had. The plugin's screen (SplashActivity stand-in) leaves its answer here as the XML
 * the app reads (respCode, respDesc); getPayResult hands it out once.
 */
package com.unionpay.upomp.bypay.util;

public class UPOMP {
    private static String payResult;

    /** The last payment's answer, or null when no payment has ended since the last call. */
    public static synchronized String getPayResult() {
        String result = payResult;
        payResult = null;
        return result;
    }

    /** Called by the plugin's screen when a payment ends. */
    public static synchronized void setPayResult(String result) {
        payResult = result;
    }
}
