/*
 * Serializable Lombok bean for a list of articles: a total count plus nested entries that hold the
 * ids and display text of each article.
 */
package com.welratec.reader.ui.entity.publisher;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ArticleListInfo implements Serializable {

    /**
     * Kept as a String, so any numeric use needs parsing first.
     */
    private String totalCount;
    private List<ArticleLists> articleList;

    @Data
    public static class ArticleLists implements Serializable {
        private String picture;
        private String id;
        private String title;
        private String date;
        private String acceptId;
        private String acceptName;
        private String authorId;
        private String authorName;
        private String jouralId;
        private String issueId;
        private String featureId;
        private String publishInfo;
    }
}
