/*
 * Serializable journal record holding its id, name and description, plus id and name pairs for its
 * feature and its issue cycle.
 */
package com.welratec.reader.ui.entity.creative;

import java.io.Serializable;

import lombok.Data;

@Data
public class MyJournal implements Serializable {
    private String featureId;//专栏id
    private String featureName;//专栏名称
    private String issueCycId;//期刊小分类id
    private String issueCycName;//期刊小分类名称
    private String journalDesc;//期刊描述
    private String journalId;//期刊id
    private String journalName;//期刊名称
}
