/*
 * Serializable holder for a list of PaperInfo records, each extending DownloadConInfo with ids,
 * cover, name, dates, grade, profile and price, and given Lombok accessors.
 */
package com.welratec.reader.ui.entity.magazine;

import com.welratec.reader.ui.entity.DownloadConInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PaperInfos implements Serializable {
    private List<PaperInfo> papers;

    /**
     * As a non-static inner class, each PaperInfo instance needs an enclosing PaperInfos instance
     * to be created.
     */
    @Data
    public class PaperInfo extends DownloadConInfo{
        public static final String SPLIT_FEATURE_ID = "|";
        public static final String SPLIT_JOURNAL_AND_ISSUE = ":";
        public static final String SPLIT_PER_ITEM = ";";

        private String featureId; //期次特性 id
        private String journalId; //期刊 id
        private String paperId; //期次 id
        private String paperPeriods; //期号
        private String coverUrl; //封面 url
        private String name;
        private String readTime; //阅读时间, 精确到天
        private float grade; //推荐指数
        private String buyTime; //购买时间
        private String profile;
        private String price;
    }
}
