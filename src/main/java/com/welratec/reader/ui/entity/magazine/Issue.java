package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;

import lombok.Data;

/**
 * @Title: Issue
 * @Package com.welratec.reader.ui.entity.magazine
 * @Description: 特刊
 */
@Data
public class Issue implements Serializable{
    private String featureId;//特刊ID
    private String picture;//特刊的头图
    private String id;//雅士ID/杂志ID
    private String title;//特刊的主题
    private String profile;//特刊的简介
    private String periodNumber;//期数（周刊报的第几期）
    private String curPeroid;//当前的期数（当前有效的期数）
    private String curPeroidID;//当前期数的ID；
    private String  readNumber;//阅读数
    /**
     * An unset grade reads as 0, which looks the same as a real score of zero.
     */
    private float grade;//评分
    private String  subscribeCount;//订阅次数
    /**
     * The prices are doubles here, though CreateIssue carries them as strings.
     */
    private double   marketPrice;//市场价格
    private double   spiderPrice;//蜘蛛价格
    /**
     * -1 means no special price is set, so a real special price of 0 stays distinct from this
     * default.
     */
    private double   specialPrice = -1;//特价
    private int      freeCount;//赠送的次数
    private  String articleIds;//文章ID集合
    private String headline;//期刊副标题
    private String period;//杂志期号
    private String price;//期刊单价
    private String readingNumber;//阅读数
}
