/*
 * Holds one content section of a magazine page: text, an image URL, a second-level heading and a
 * deprecated album list, with Lombok-generated accessors.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class Section implements Serializable {

    /**
     * 文字介绍
     */
    private String text;

    /**
     * 图片url
     */
    private String image;

    /**
     * 二级标题
     */
    private String iHead;

    /**
     * @deprecated 相册url
     */
    @Deprecated
    private List<SectionImage> images;

    /**
     * Written by hand so the JavaBeans property name stays iHead; a getter named getIHead would be
     * read as the property IHead.
     */
    public String getiHead() {
        return iHead;
    }

    @Data
    @Deprecated
    public static class SectionImage implements Serializable {

        /**
         * 相册位置标记
         */
        private String positionMark;
        /**
         * 相册缩略图
         */
        private String thumb;
        /**
         * 相册url
         */
        private String image;
        /**
         * 相册二级标题
         */
        private String iHead;

        public String getiHead() {
            return iHead;
        }
    }
}
