/*
 * Request bean that names one article by journal, issue and article ids and carries an operation
 * flag; the token goes to ReqBase with an empty second argument.
 */
package com.welratec.reader.bean;

@lombok.Data
public class ReqOperLabelOrFav extends ReqBase {
    /**
     * Callers pass one of these two constants as operType.
     */
    public static final String OPER_LABEL_TYPE_ADDED = "y";
    public static final String OPER_LABEL_TYPE_DEL = "n";
    private String journalId ; //{期刊ID}
    private String issueId ; //{期数ID}
    private String articleId ; //{文章ID}
    private String operType; //y表示添加标签。n表示删除标签

    public ReqOperLabelOrFav(String token, String journalId, String issueId, String articleId, String operType) {
        super(token, "");
        this.journalId = journalId;
        this.issueId = issueId;
        this.articleId = articleId;
        // The constructor stores operType exactly as given and does not check it against the
        // constants.
        this.operType = operType;
    }

}
