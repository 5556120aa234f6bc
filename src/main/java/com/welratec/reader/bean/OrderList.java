/*
 * Basebean subclass that carries a list of Order entries in resultInfo, which is null until
 * setResultInfo stores one.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述：订单封装类
 */
public class OrderList extends Basebean implements Serializable {
    private List<Order> resultInfo;

    public List<Order> getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(List<Order> resultInfo) {
        this.resultInfo = resultInfo;
    }
}
