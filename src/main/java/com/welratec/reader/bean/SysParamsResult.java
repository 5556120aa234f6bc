/*
 * Extends Basebean with a list of SysParams in parameters, which is set and returned as the same
 * list object.
 */
package com.welratec.reader.bean;

import java.util.List;

public class SysParamsResult extends Basebean{
    private List<SysParams> parameters;

    public List<SysParams> getParameters() {
        return parameters;
    }

    public void setParameters(List<SysParams> parameters) {
        this.parameters = parameters;
    }
}
