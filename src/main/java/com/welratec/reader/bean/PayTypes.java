/*
 * Basebean subclass that carries a list of PayType entries in resultInfo, which is null until
 * setResultInfo stores one.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述：支付方式封装处理类
 */
public class PayTypes extends Basebean implements Serializable {
    private List<PayType> resultInfo;

    public List<PayType> getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(List<PayType> resultInfo) {
        this.resultInfo = resultInfo;
    }
}
