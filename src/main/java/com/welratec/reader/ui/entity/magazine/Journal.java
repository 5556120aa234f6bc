/*
 * Serializable magazine record given accessors, equals, hashCode and toString by Lombok's @Data;
 * isFree reads the price type code.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;

import lombok.Data;

@Data
public class Journal implements Serializable {
    private String id;  //杂志ID

    private String picture; //杂志封面

    private String title;   //杂志名称

    private String score;   //杂志得分

    private String periodNumber;    //期数

    private String newestPeroid;    //是否是最新的一期

    private String newestPeroidID;  //期刊ID

    private String priceType;   //1是收费期刊，2是免费期刊

    public String classId;   //当前期刊类别

    private String readcount;   //是否已读（0表示未读，1表示已读）

    /**
     * Only the code "2" counts as free, so null, "1" or any other value gives false.
     */
    public boolean isFree() {
        return "2".equals(priceType);
    }
}
