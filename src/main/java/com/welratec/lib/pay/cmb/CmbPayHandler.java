/*
 * Deprecated callback base whose finishAty and goBackWeb only log a debug line; a subclass must
 * override them to close a page or step back in web history.
 */
package com.welratec.lib.pay.cmb;

import com.welratec.lib.log.Logger;

import java.io.Serializable;

/**
 * 招行支付封装 - Handler
 */
@Deprecated
public class CmbPayHandler implements Serializable {

    private static final String TAG = CmbPayHandler.class.getSimpleName();

    /**
     * 结束页面，默认仅记录日志
     */
    public void finishAty() {
        Logger.getInstance().d(TAG, "[" + TAG + " - finishAty] no overriding!");
    }

    /**
     * Web后退，默认仅记录日志
     */
    public void goBackWeb() {
        Logger.getInstance().d(TAG, "[" + TAG + " - goBackWeb] no overriding!");
    }
}
