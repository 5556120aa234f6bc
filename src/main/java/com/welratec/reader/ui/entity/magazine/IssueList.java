package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 期刊列表
 *
 */
@Data
public class IssueList implements Serializable {
    /**
     * 期刊列表
     */
    private List<Issue> issueList;

}
