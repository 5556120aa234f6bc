/*
 * Carries a list of ActivityInfo records in a Basebean subclass. resultInfo stays null until
 * setResultInfo stores a list.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述：充值活动列表数据封装处理类
 */
public class ActivityList extends Basebean implements Serializable {
    private List<ActivityInfo> resultInfo;

    public List<ActivityInfo> getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(List<ActivityInfo> resultInfo) {
        this.resultInfo = resultInfo;
    }
}
