package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

/**
 * <p>description：杂志文章信息<p>
 **/
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class Article implements Serializable {
    //未删除
    public static final String DEL_STATUS_NO = "0";
    //已删除
    public static final String DEL_STATUS_YES = "1";
    //章节未加入阅读标签状态
    public static final String LABEL_NOT_ADDED = "n";
    //章节已加入阅读标签状态
    public static final String LABEL_ADDED = "y";

    //是否收藏（y为收藏；n为未收藏）
    public static final String FAVOURITE_YES = "y";
    //是否收藏（y为收藏；n为未收藏）
    public static final String FAVOURITE_NO = "n";

    String picture;//文章列表配图
    String id;//文章id
    String title;//文章标题
    String subTitles;//文章副标题
    String author;//文章作者
    String jouralId;//期刊id
    String issueId;//期id
    String issueTitle;//期标题
    String featureId;//栏目id
    String page;//页码
    /**
     * Starts as DEL_STATUS_NO, so an article whose status is never set reads as not deleted.
     */
    String delStatus = DEL_STATUS_NO;//删除状态，默认0 未删除，1删除
    /**
     * Holds LABEL_ADDED or LABEL_NOT_ADDED; with no default, an unset value is null and matches
     * neither.
     */
    String isAddedLabel;//是否添加阅读标签
    /**
     * Compare with equals against FAVOURITE_YES; null counts as neither yes nor no.
     */
    String isFavourite;//是否收藏（y为收藏；n为未收藏）
    String rewardPeoNum;//打赏人数
    String sharetype;//分享类型
    String shareurl;//分享地址
    String summary;//分享摘要
    List<Section>articleSection;
    List<Section>articleSections;
}
