/*
 * Wraps a column listing with a result string, message and free count; Lombok generates accessors,
 * and columnList stays null until set.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Title: IssueColumns
 * @Package com.welratec.reader.ui.entity.magazine
 * @Description: 特刊与杂志的目录
 */
@Data
public class IssueColumns implements Serializable {
    private String result;
    private String message;
    private int freeCount;
    private List<IssueColumn>columnList;
}
