/*
 * Base payment callback whose methods only write a debug log line through Logger. A caller given
 * an instance that overrides nothing gets no effect beyond the log. The subCode, Handler and order
 * ID arguments are ignored here, so subclasses override just the outcomes they handle.
 */
package com.welratec.lib.pay;

import android.os.Handler;

import com.welratec.lib.log.Logger;

import java.io.Serializable;

/**
 * 支付回调，默认实现仅记录日志
 */
public class SpiderPayCallbackCopy implements Serializable {

    /**
     * The tag is taken from this class itself, so log lines name the base class even when called
     * on a subclass instance.
     */
    private static final String TAG = SpiderPayCallbackCopy.class.getSimpleName();

    /* 支付成功 */
    public void onSuccess(int subCode) {
        Logger.getInstance().d(TAG, "[" + TAG + " - onSuccess] no overriding!");
    }

    /* 支付取消 */
    public void onCancel(int subCode) {
        Logger.getInstance().d(TAG, "[" + TAG + " - onCancel] no overriding!");
    }

    /* 支付失败 */
    public void onFailed(int subCode) {
        Logger.getInstance().d(TAG, "[" + TAG + " - onFailed] no overriding!");
    }

    /* 支付结果确认中 */
    public void onHolding(int subCode) {
        Logger.getInstance().d(TAG, "[" + TAG + " - onHolding] no overriding!");
    }

    /* 一网通 - Web返回 */
    public void onCmbWebBack(Handler msgHander, String orderId, String orderPayId) {
        Logger.getInstance().d(TAG, "[" + TAG + " - onCmbWebBack] no overriding!");
    }

    /* 一网通 - debitback_mcmb */
    public void onCmbWebDebitBack(Handler msgHander, String orderId, String orderPayId) {
        Logger.getInstance().d(TAG, "[" + TAG + " - onCmbWebDebitBack] no overriding!");
    }

}
