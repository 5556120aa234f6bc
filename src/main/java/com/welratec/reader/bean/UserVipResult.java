/*
 * Extends Basebean and carries one UserVipInfo in resultInfo, with a plain getter and setter.
 */
package com.welratec.reader.bean;

public class UserVipResult extends Basebean {
    private UserVipInfo resultInfo;

    public UserVipInfo getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(UserVipInfo resultInfo) {
        this.resultInfo = resultInfo;
    }
}
