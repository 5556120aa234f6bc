package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;

import lombok.Data;

/**
 * Describe:(杂志推荐列表 item实体)<br>
 */
@Data
public class Recommend implements Serializable {

    /**
     * featureId : 精品ID
     * picture : 封面图片id
     * id : 杂志ID
     * title : 标题
     * profile : 简介
     * periodNumber : 期数
     * curPeroid : 最新期
     * curPeroidID : 最新期ID
     * marketPrice : 市场价
     * spiderPrice : 蜘蛛价
     * specialPrice : 优惠价
     */

    private String featureId;
    private String picture;
    private String id;
    private String title;
    private String profile;
    private String periodNumber;
    private String curPeroid;
    private String curPeroidID;
    private String readNumber;
    private String subscribeCount;
    /**
     * Prices are text, so parse them before arithmetic or sorting.
     */
    private String marketPrice;
    private String spiderPrice;
    private String specialPrice;
}
