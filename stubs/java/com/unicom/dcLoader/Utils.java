/*
 * Stand-in for China Unicom's small-payment SDK (com.unicom.dcLoader.Utils), which can't be had. It keeps
 * the app id and listener the app sets and, with no operator to bill, answers every payment as failed:
 * the listener gets flag 2 (1 would be paid, 3 cancelled) on the main thread.
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Utils {
    /** How the charge is billed. */
    public enum VacMode {
        single, month
    }

    /** Receives the end of a payment: flag 1 paid, 2 failed, 3 cancelled. */
    public interface UnipayPayResultListener {
        void PayResult(String payCode, int flag, int flag2, String error);
    }

    /** The flag every payment ends with here. */
    public static final int PAY_FAILED = 2;

    private static Utils instance;

    private String appId;
    private UnipayPayResultListener defaultListener;

    public static synchronized Utils getInstances() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    public void init(Context context, String appId, String cpCode, String cpId, String company, String phone,
            String appName, UnipayPayResultListener listener) {
        this.appId = appId;
        this.defaultListener = listener;
    }

    /** Nothing to set up: no operator is reached from here. */
    public void setBaseInfo(Context context, boolean otherPays, boolean online, String notifyUrl) {
    }

    public void pay(Context context, final String payCode, String vacCode, String chargeName, String price,
            String orderId, String userId, VacMode mode, UnipayPayResultListener listener) {
        final UnipayPayResultListener target = listener != null ? listener : defaultListener;
        if (target == null) {
            return;
        }
        final String error = appId == null ? "未初始化" : "无法连接联通计费，订单未支付";
        // No payment screen appears; the real SDK has the user confirm the charge, while here the
        // failure is posted straight back.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.PayResult(payCode, PAY_FAILED, 0, error);
            }
        });
    }
}
