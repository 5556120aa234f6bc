/*
 * Serializable article entry with id, title, date, picture and feature id.
 */
package com.welratec.reader.ui.entity.creative;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddArticle implements Serializable {
    /**
     * Expected behaviorType values, though the field itself accepts any string.
     */
    public static final String BT_PURCHASE = "p";
    public static final String BT_ORIGINAL = "c";
    private String featureId;
    private String picture;
    private String id;
    private String title;
    private String date;
    private String behaviorType;//用于区分 是发布还是购买 p是购买的，c是发布的
}
