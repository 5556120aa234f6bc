/*
 * Serializable profile of another user, with issue and article counts held as strings.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class OtherUInfo implements Serializable {

    private String userId;
    private String headUrl;
    private String introduction;
    private String alias;
    /**
     * User type and publisher role both start as "0"; the other fields start null.
     */
    private String userType = "0";
    private String publisherRole = "0";
    private String issueCount;
    private String articleCount;
}
