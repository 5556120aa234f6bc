/*
 * Serializable magazine article-list response; Lombok generates accessors, equals, hashCode and
 * toString for its fields.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

/**
 * <p>description：杂志文章列表信息<p>
 **/
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class ArticleList implements Serializable {
    private String result;
    private String message;
    private int freeCount;  // 可阅读文章数量
    /**
     * Made private by FieldDefaults, like the three fields above that declare it explicitly.
     */
    List<Article> articleList;

}
