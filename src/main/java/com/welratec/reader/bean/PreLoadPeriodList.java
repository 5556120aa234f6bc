/*
 * Extends Basebean with a list of PreLoadBook entries, which is stored and returned as the same
 * list object.
 */
package com.welratec.reader.bean;

import java.util.List;

public class PreLoadPeriodList extends Basebean {
    private List<PreLoadBook> periods;

    public List<PreLoadBook> getPeriods() {
        return periods;
    }

    public void setPeriods(List<PreLoadBook> periods) {
        this.periods = periods;
    }
}
