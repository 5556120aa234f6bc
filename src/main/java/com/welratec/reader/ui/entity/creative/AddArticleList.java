/*
 * Serializable wrapper holding a list of article entries, null until set.
 */
package com.welratec.reader.ui.entity.creative;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AddArticleList implements Serializable{
    private List<AddArticle> articleList;
}
