package com.welratec.lib.tracker.event;

import java.io.Serializable;

/**
 * 购物车相关操作对象
 */
public class EventCart implements Serializable{
    /**
     * cart::属性定义
     */
    /**事件类型：cart*/
    public static final String EVENT_NAME = "cart";
    /**操作类型[cartAdd] 加入购物车*/
    public static final String CART_ADD = "cartAdd";
    /** 操作类型[cartDel] 删除商品*/
    public static final String CART_DEL = "cartDel";
    /** 操作类型[cartClear] 清空购物车*/
    public static final String CART_CLEAR = "cartClear";

}
