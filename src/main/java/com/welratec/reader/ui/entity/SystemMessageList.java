/*
 * Serializable list of system messages, with string constants for the message type codes. Each
 * nested SystemMessageInfo carries its ids and type as strings.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SystemMessageList implements Serializable{


    /**
     * The codes run from "1" to "12" as strings, and sysMsgType is a String, so matching a message
     * against them needs equals rather than a numeric comparison.
     */
    public static final String SYSTEM_ARTICLE_UNUSABLE = "1";
    public static final String SYSTEM_ARTICLE_BUY = "2";
    public static final String SYSTEM_ARTICLE_PUBLISH = "3";
    public static final String SYSTEM_ISSUE_UNUSABLE= "4";
    public static final String SYSTEM_ISSUE_USABLE = "5";
    public static final String SYSTEM_ARTICLE_DELETE = "6";
    public static final String SYSTEM_JOURNAL_USABLE= "7";
    public static final String SYSTEM_JOURNAL_UNUSABLE= "8";
    public static final String SYSTEM_APPLYFOR_USABLE= "9";//稿费提现成功  约定审核成功，汇款操作类型为9，否则汇款失败操作类型为10
    public static final String SYSTEM_APPLYFOR_UNUSABLE= "10";
    public static final String SYSTEM_WITHDRAW_SUC = "11"; // 提现成功
    public static final String SYSTEM_WITHDRAW_FAULT = "12"; // 提现失败
    private List<SystemMessageInfo> sysMsgs;
    
    /**
     * One message: the text, the ids of the related journal, issue and article, and a type code
     * drawn from the constants above.
     */
    @Data
    public static class SystemMessageInfo implements Serializable
    {
        private String sysMsgId;
        private String sysMsg;
        private String journalId;
        private String issueId;
        private String articleId;
        private String sysMsgType;
    }
}
