/*
 * Serializable holder for a list of issues, each with display, author, fee, date and word-count
 * fields kept as strings; Lombok's @Data supplies the accessors, equals, hashCode and toString.
 */
package com.welratec.reader.ui.entity.publisher;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ManuscriptInfo implements Serializable {

    private List<Issues> issues;

    @Data
    public static class Issues implements Serializable {

        private String featureId;
        private String picture;
        private String id;
        private String title;
        private String fee;
        private String authorId;
        private String authorName;
        private String date;
        private String sstWordsCount;
    }
}
