/*
 * Extends Basebean with a list of VersionLimitation entries; the TAG constant is private and no
 * shown member refers to it.
 */
package com.welratec.reader.bean;

import java.util.List;

public class VersionLimitationResult extends Basebean {
    private static final String TAG = "VersionLimitation";

    private List<VersionLimitation> limitations;

    public List<VersionLimitation> getLimitations() {
        return limitations;
    }

    public void setLimitations(List<VersionLimitation> limitations) {
        this.limitations = limitations;
    }

}
