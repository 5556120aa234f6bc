/*
 * Lists the tracker's event kinds and maps incoming event name strings to them through a static
 * lookup table that is filled once when the class loads.
 */
package com.welratec.lib.tracker.event;

import java.util.HashMap;
import java.util.Map;

public enum EventType {

    /**app首次启动事件 */
    ONADDUSER,
    /**进入页面事件 */
    PAGESTART,
    ONRESUME,
    ONPAUSE,
    /**退出页面事件 */
    PAGEEND,

    SORT, FILT, PAGE, CART, ORDER, DATEFILM, ERROR,
    /** 添加购物车*/
    ONADDCART,
    /** 删除购物车*/
    ONRMCART,
    /** 下订单*/
    ONORDER,
    /** 访问历史*/
    ONVISIT,
    /** 搜索历史*/
    ONSEARCH,
    /** 推荐*/
    RECOMMEND,
    /** 反馈意见--电影详情*/
    FEEDBACK_DETAILS,
    /** 反馈意见--购物车*/
    FEEDBACK_CART;

    /**
     * Keys are matched exactly and are case-sensitive, so "onPageStart" matches but "onpagestart"
     * does not; the error entry takes its key from EventError's name constant.
     */
    static Map<String, EventType> eventMap = new HashMap<>();
    static {
        eventMap.put("onadduser", ONADDUSER);
        eventMap.put("onPageStart", PAGESTART);
        eventMap.put("onPageEnd", PAGEEND);
        eventMap.put("onPause", ONPAUSE);
        eventMap.put("onResume", ONRESUME);
        eventMap.put(EventError.EVENT_NAME, ERROR);
        eventMap.put("onaddcart", ONADDCART);
        eventMap.put("onrmcart", ONRMCART);
        eventMap.put("onorder", ONORDER);
        eventMap.put("onvisit", ONVISIT);
        eventMap.put("onsearch", ONSEARCH);
        eventMap.put("recoomend", RECOMMEND);
        eventMap.put("feedbackDetails", FEEDBACK_DETAILS);
        eventMap.put("feedbackCart", FEEDBACK_CART);
    }

    /**
     * Returns null for any string without an entry; SORT, FILT, PAGE, CART, ORDER and DATEFILM
     * have no key in the map, so no string returns them.
     */
    public static EventType getEvent(String event) {
     return eventMap.get(event);
    }
}
