/*
 * Request bean for saving or publishing a journal issue, with action set to ACTION_SAVE or
 * ACTION_PUB. It carries the ids, names, prices and profile text as Strings, and the cover image
 * as a File. ReqBase keeps the token. Lombok's @Data supplies the getters and setters, and the
 * explicit constructor fills every field in one call.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import java.io.File;

import lombok.Data;

/**
 * 名称：ReqOperIssueInfo
 */
@Data
public class ReqOperIssueInfo extends ReqBase {

    /**保存操作*/
    public static final String ACTION_SAVE = "s";

    /**发布操作*/
    public static final String ACTION_PUB = "p";


    /**
     * 操作名称  表明是什么操作 s-> 保存 p ->发布
     */
    private String action;

    /**
     * 期刊id
     */
    private String journalId;

    /**
     * 期次id
     */
    private String issueId;

    /**
     * 文章id
     */
    private String articleIds;

    /**
     * 封面文件
     */
    private File header;

    /**
     * 期刊名称
     */
    private String journalName;

    /**
     * 期次名称
     */
    private String issueName;

    /**
     * 免费期数
     */
    private String freeCount;

    /**
     * 蜘蛛币价格
     */
    private String spiderPrice;

    /**
     * 市场价格
     */
    private String marketPrice;

    /**
     * 期次简介
     */
    private String issueProfile;


    /**
     * All twelve parameters except header are Strings, in the same order as the fields. Swapping
     * two adjacent arguments, such as spiderPrice and marketPrice, still compiles, so check the
     * argument order at each call site.
     */
    public ReqOperIssueInfo(String token, String action, String journalId, String issueId, String articleIds, File header,
                            String journalName, String issueName, String freeCount, String spiderPrice, String marketPrice, String issueProfile) {
        // The token goes to ReqBase with a fixed empty second argument. ReqTemplate puts its
        // roleType in that same position.
        super(token, "");
        this.action = action;
        this.journalId = journalId;
        this.issueId = issueId;
        this.articleIds = articleIds;
        this.header = header;
        this.journalName = journalName;
        this.issueName = issueName;
        this.freeCount = freeCount;
        this.spiderPrice = spiderPrice;
        this.marketPrice = marketPrice;
        this.issueProfile = issueProfile;
    }
}
