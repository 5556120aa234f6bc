/*
 * Holds the event name for sort tracking and the two attribute keys that carry the sort type and
 * sort rule.
 */
package com.welratec.lib.tracker.event;

import java.io.Serializable;

public class EventSort implements Serializable{
    /**
     * sort::属性定义
     */
    /**事件类型*/
    public final static String EVENT_NAME = "sort";
    /**排序类型[sortType]*/
    public final static String SORT_TYPE = "sortType";
    /** 排序规则[sortRule]*/
    public final static String SORT_RULE = "sortRule";

}
