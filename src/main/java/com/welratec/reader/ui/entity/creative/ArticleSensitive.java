/*
 * Subclass of Article that adds author, fee, moderation and publication fields. Lombok @Data
 * generates the accessors. publishStatus and behaviorType are meant to hold the constants declared
 * here.
 */
package com.welratec.reader.ui.entity.creative;

import com.welratec.reader.ui.entity.magazine.Article;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ArticleSensitive extends Article{
    /**
     * 出版状态(publishStatus)
     */
    public static final int PSTATUS_NO = 0;//未出版
    public static final int PSTATUS_YES = 1;//已出版

    /**
     * 行为类型(behaviorType)
     * p 购买 c创作
     */
    public static final String ART_BHV_PURCHASE = "p";
    public static final String ART_BHV_CREATIVE = "c";


    private String authorId;
    private String authorName;
    private String authorAvatar;
    private String date;
    private long txtCount;
    private String fee;
    private String behaviorType;
    private List<SensitiveWord> sensitiveWords;
    private String sstWordsCount;
    private String delReason;
    /**
     * A newly built instance holds 0 here, which equals PSTATUS_NO, so it reads as unpublished
     * until set.
     */
    private int publishStatus;
    private String articleStatus;

    /**
     * Each entry wraps one matched text, and sensitiveWords holds these entries.
     */
    @Data
    public static class SensitiveWord implements Serializable {
        private String sensitiveTxt;
    }
}
