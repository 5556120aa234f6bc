package com.welratec.lib.tracker.event;

import java.io.Serializable;

/**
 * 影行记日期对象
 */
public class EventDateFilm implements Serializable{
    /**
     * Tracer::数据类型
     */
    /**  数据类型 ： 发起dateFilm*/
    public static final String ISSUE = "issueDateFilm";
    /**数据类型 ： 参与dateFilm*/
    public static final String JOIN = "joinDateFilm";

    /**DateFilm::属性定义*/
    /**事件类型*/
    public static final String EVENT_NAME = "dateFilm";
    /**日期 ： 时间未定*/
    public static final String TBD = "TBD";

}
