/*
 * Asks for either the columns or the special topics of a journal issue, as chosen by the type
 * field, and passes two base values to ReqBase.
 */
package com.welratec.reader.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @item：期刊栏目/专题获取
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ReqIssueColumns extends ReqBase{

    private String journalId;

    private String issueId;

    /**
     * The value is expected to be LIST_TYPE_COLUMNS or LIST_TYPE_BOOKMARKS, but the constructor
     * stores any string without checking. Being static, those constants get no Lombok accessors.
     */
    private String type;    // 类型: 0.获取栏目  1.获取专题

    public static final String LIST_TYPE_COLUMNS = "0";     // 栏目

    public static final String LIST_TYPE_BOOKMARKS = "1";   // 专题

    public ReqIssueColumns(String baseParam1, String baseParam2, String journalId, String issueId, String type) {
        super(baseParam1, baseParam2);
        this.journalId = journalId;
        this.issueId = issueId;
        this.type = type;
    }
}
