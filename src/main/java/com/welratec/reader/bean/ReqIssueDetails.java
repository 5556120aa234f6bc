/*
 * Asks for the details of one journal issue, sending the role type along with the journal and
 * issue IDs. Two base values go to ReqBase, whose fields Lombok's equality ignores.
 */
package com.welratec.reader.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @item：期刊详细信息获取
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ReqIssueDetails extends ReqBase{
    private String journalId;
    private String issueId;
    private String roleType;

    public ReqIssueDetails(String baseParam1, String baseParam2, String journalId, String issueId,
            String roleType) {
        super(baseParam1, baseParam2);
        this.journalId = journalId;
        this.issueId = issueId;
        this.roleType = roleType;
    }
}
