/*
 * Collects error code strings as constants; the class has no instance fields, so @Data adds little
 * beyond equals, hashCode and toString.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

/**
 *
 * errCode
 *
 */
@Data
public class ErrorCode implements Serializable {

    /**
     * Each constant's value matches its name suffix, so response codes can be compared by string
     * equality.
     */
    public static final String ERRORCODE_F1018 = "F1018";
    public static final String ERRORCODE_F1027 = "F1027";
    public static final String ERRORCODE_F1028 = "F1028";
    public static final String ERRORCODE_F1029 = "F1029";
    public static final String ERRORCODE_F1030 = "F1030";
    public static final String ERRORCODE_F1031 = "F1031";
    public static final String ERRORCODE_F1032 = "F1032";
    public static final String ERRORCODE_F1035 = "F1035";
    public static final String ERRORCODE_F1036 = "F1036";

}
