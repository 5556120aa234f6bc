package com.welratec.lib.tracker.event;

import java.io.Serializable;

/**
 * 过滤由相关事件
 */
public class EventFilt implements Serializable{
    /**
     * filt::属性定义
     */
    /** 事件类型：filt */
    public static final String EVENT_NAME = "filt";
    /**  筛选条件[filtCondition] */
    public static final String FILT_CONDITION = "filtCondition";

}
