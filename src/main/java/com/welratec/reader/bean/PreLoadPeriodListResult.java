/*
 * Serializable wrapper that holds a single PreLoadPeriodList in the field root, with a plain
 * getter and setter.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class PreLoadPeriodListResult implements Serializable {
    private PreLoadPeriodList root;

    public PreLoadPeriodList getRoot() {
        return root;
    }

    public void setRoot(PreLoadPeriodList root) {
        this.root = root;
    }
}
