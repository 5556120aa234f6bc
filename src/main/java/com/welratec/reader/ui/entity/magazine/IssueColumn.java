/*
 * Holds one listed column's id, title, parent value and page, with Lombok generating accessors,
 * equality and toString.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;

import lombok.Data;

/**
 * @Title: IssueColumn
 * @Package com.welratec.reader.ui.entity.magazine
 */
@Data
public class IssueColumn implements Serializable{
    /**
     * Static, so these constants are left out of Lombok's generated accessors and equality.
     */
    public static final int COLUMN_TYPE_CHILD = 0;
    public static final int COLUMN_TYPE_PARENT = 1;
    private String id;
    private String title;
    private int parent;
    private int page;
}
