package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;

import lombok.Data;

/**
 * @Title: HotSubject
 * @Package com.welratec.reader.ui.entity.magazine
 */
@Data
public class HotSubject implements Serializable{
    private String picture;//图片url
    /**
     * Whether this is a scholar or magazine id depends on a type kept outside this class.
     */
    private String id;//雅事Id/杂志Id（根据类型来判断）
    private String  title;//标题
    private String  profile;//热点专题的简介
}
