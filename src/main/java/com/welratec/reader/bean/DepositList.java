/*
 * Basebean subclass that carries a list of PriceInfo entries in resultInfo, which is null until
 * setResultInfo stores one.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述：充值信息封装处理类
 */
public class DepositList extends Basebean implements Serializable {
    private List<PriceInfo> resultInfo;

    public List<PriceInfo> getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(List<PriceInfo> resultInfo) {
        this.resultInfo = resultInfo;
    }
}
