/*
 * Wraps a serializable list of carousel banners, each with an id, a cover image and a detail page
 * address.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Description: Banners
 */
@Data
public class Banners implements Serializable {
    /**
     * banners
     */
    private List<Banner> banners;

    /**
     * Banner is a non-static inner class, so it keeps a reference to its enclosing Banners, and
     * serialization includes that.
     */
    @Data
    public class Banner implements Serializable {

        /**
         * 轮播图ID
         */
        private String id;
        /**
         * 轮播图片
         */
        private String cover;
        /**
         * 详情链接（h5）
         */
        private String detailsUrl;

    }

}
