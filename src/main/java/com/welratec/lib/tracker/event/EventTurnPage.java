/*
 * Holds the page-turn event name plus the attribute keys for the turn type and the page number.
 */
package com.welratec.lib.tracker.event;

import java.io.Serializable;

public class EventTurnPage implements Serializable{

    /**
     * 翻页操作事件
     */
    public static final String EVENT_NAME = "turnPage";

    /**翻页类型 */
    public static final String TURN_PAGE_TYPE = "turnPageType";
    /**页码 */
    public static final String PAGE_NUM = "pageNum";
}
