/*
 * Holds a paper magazine product detail as Serializable String fields plus a list of nested
 * recommended issues; Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Describe:(纸质杂志实体类)<br>
 */
@Data
public class PaperProductDetail implements Serializable {


    /**
     * gift : 赠品
     * jouralId : 期刊ID
     * issueId : 期刊期数ID
     */

    private String result;
    private String message;
    private String id;
    private String picture;
    private String name;
    private String cbzq;
    private String ckrq;
    private String deliverarea;
    private String gift;
    /**
     * Prices and discount are Strings, so callers must parse them before doing arithmetic.
     */
    private String m12price;
    private String m12marketprice;
    private String discount;
    private String hasEPaper;
    private String jouralId;
    private String issueId;
    private String sellname;
    private String orderstatus;
    /**
     * Stays null until a setter assigns it, rather than defaulting to an empty list.
     */
    private List<RecommendIssue> sellList;

    /**
     * Describe:(推荐订阅列表实体类)<br>
     */
    @Data
    public static class RecommendIssue implements Serializable {
        /**
         * picture : 封面图片id
         * id : 杂志ID
         * issueId : 杂志期ID
         * title : 标题
         */

        private String picture;
        private String id;
        private String issueId;
        private String title;

    }
}
