/*
 * Pairs a class id with its name and declares a shared constant of 3.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ClazzInfo implements Serializable {

    private String classId;
    private String className;

    public static final int INTEREST_TOP_COUNT = 3;

}
