/*
 * Paged request for a user's articles, filtered by role, article type and article status. It
 * forwards the caller's ucode to the base.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

@Data
public class ReqGetUserArticleList extends ReqBase {
    /**
     * The type, status and role constants are ints, while the matching fields are Strings, so
     * callers must convert them; for example, ART_STATUS_PUBED becomes "3".
     */
    public static final int ART_TYPE_ALL = 0;
    public static final int ART_TYPE_CREATIVE = 1;
    public static final int ART_TYPE_BUY = 2;

    public static final int ART_STATUS_UNOPEN = 0;
    public static final int ART_STATUS_ALDY_CTRB = 1;
    public static final int ART_STATUS_ACCEPTED = 2;
    public static final int ART_STATUS_PUBED = 3;

    public static final int ROLE_TYPE_COMMON = 0;
    public static final int ROLE_TYPE_PUB = 1;
    public static final int ROLE_TYPE_ADV = 2;
    private String roleType;
    private String articleType;
    private String articleStatus;
    private String pageNumber;
    private String pageSize;
    /**
     * The artType and artStatus arguments fill articleType and articleStatus.
     */
    public ReqGetUserArticleList(String key ,String ucode,String roleType,String artType,String artStatus,String pageNumber,String pageSize){
        super(key,ucode);
        this.roleType = roleType;
        this.articleType = artType;
        this.articleStatus = artStatus;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
