/*
 * Serializable Lombok bean for a page of magazine issues; Lombok generates getters, setters,
 * equals, hashCode and toString for it and for its nested entry type.
 */
package com.welratec.reader.ui.entity.publisher;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 杂志列表信息
 */
@Data
public class MagazineList implements Serializable {
    //返回数量，可用于分页
    private String totalCount;

    private List<MagazineInfo> issues;

    @Data
    public static class MagazineInfo implements Serializable {

        private String journalId;//期刊id
        private String featureId;//专辑id
        private String paperId;//issueid
        private String paperPeriods;
        private String coverUrl;//期刊封面
        private String name;//期刊名称
    }

}
