package com.welratec.lib.tracker.event;

import java.io.Serializable;

/**
 * 错误对象
 */
public class EventError implements Serializable{
    /**
     * error::属性定义
     */
    /** 事件类型：error */
    public static final String EVENT_NAME = "error";
    /** 错误类型[crash] */
    public static final String CRASH = "crash";
    /** 错误详情[stackTrace] */
    public static final String STACKTRACE = "stackTrace";

}
