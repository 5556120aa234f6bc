/*
 * Serializable pair of jouralId and issueId strings, which the accessors store and return
 * unchanged. Both are null until set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class MySubscribe implements Serializable {

    private String jouralId;
    private String issueId;

    public String getJouralId() {
        return jouralId;
    }

    public void setJouralId(String jouralId) {
        this.jouralId = jouralId;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }
}
