package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;

import lombok.Data;

/**
 * @Title: CreateIssue
 * @Package com.welratec.reader.ui.entity.magazine
 */
@Data
public class CreateIssue implements Serializable{
    private String  featureId;//特刊id
    private String  picture;//特刊的头图
    private String  id;//雅事Id/杂志Id（根据类型来判断）
    private String  title;//特刊的主题
    private String  profile;//特刊的简介
    private String  periodNumber;//期数（周刊报的第几期）
    private String  curPeroid;//当前的期数（当前有效的期数）
    private String curPeroidID;//当前期数的ID；
    /**
     * The gift count is kept as text here, while Issue holds it as an int, so convert when copying
     * between them.
     */
    private String  freeCount;//赠送次数
    /**
     * Both prices are text here but doubles in Issue.
     */
    private String  marketPrice;
    private String  spiderPrice;
    private String articleIds;//文章的ID集合
}
