/*
 * Basebean subclass that exposes two separate HotWord lists, resultInfo and hotwordsList. They are
 * not kept in step, so a caller must read whichever field the data was stored into.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述：热词封装类信息
 */
public class HotWordsList extends Basebean implements Serializable{

    private List<HotWord> resultInfo;

    private List<HotWord> hotwordsList;

    public List<HotWord> getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(List<HotWord> resultInfo) {
        this.resultInfo = resultInfo;
    }

    public List<HotWord> getHotwordsList() {
        return hotwordsList;
    }

    public void setHotwordsList(List<HotWord> hotwordsList) {
        this.hotwordsList = hotwordsList;
    }
}
