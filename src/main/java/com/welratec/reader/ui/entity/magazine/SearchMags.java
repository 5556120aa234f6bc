/*
 * Carries a magazine search result as a serializable bean: a list of matched issues plus a total
 * count, with accessors, equals, hashCode and toString generated by Lombok @Data.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SearchMags implements Serializable {
    /**
     * 搜索到的期刊
     */
    private List<Issue> searchMags;
    /**
     * Kept as a String, so callers must parse it before doing arithmetic with it.
     */
    private String totalCount;

    /**
     * Each entry describes one magazine and its current issue; every field, counts and prices
     * included, is a String.
     */
    @Data
    public static class Issue implements Serializable {
        /**
         * 期刊图片url
         */
        private String picture;
        /**
         * 期刊id
         */
        private String id;
        /**
         * 期刊名
         */
        private String title;
        /**
         * 简介
         */
        private String profile;
        /**
         * 期数
         */
        private String periodNumber;
        /**
         * 当前期name
         */
        private String curPeroid;
        /**
         * 当前期id
         */
        private String curPeroidID;
        /**
         * 阅读数
         */
        private String readNumber;
        /**
         * 订阅数
         */
        private String subscribeCount;
        /**
         * 定价
         */
        private String marketPrice;
        /**
         * 最新价格
         */
        private String spiderPrice;
        /**
         * 特价
         */
        private String specialPrice;
    }
}
