/*
 * Serializable membership record holding a VIP flag, an end date and a day count kept as strings,
 * plus a mode code. getDyModeName turns the mode code into a display name through the constant
 * pairs declared above it.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class UserVipInfo implements Serializable{
    public static final String J = "季";
    public static final String M = "月";
    public static final String F = "年";
    public static final String M_MODE = "m";
    public static final String J_MODE = "j";
    public static final String Y_MODE = "f";

    private boolean isVip;
    private String endDate;
    private String betweendays;
    /**
     * No getter or setter exists for this field, so getDyModeName is its only reader.
     */
    private String dymode;

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBetweendays() {
        return betweendays;
    }

    public void setBetweendays(String betweendays) {
        this.betweendays = betweendays;
    }

    /**
     * Calls equals on each constant rather than on dymode, so a null dymode causes no exception;
     * for example "j" yields J and "f" yields F.
     */
    public String getDyModeName(){
        if(M_MODE.equals(dymode)){
            return M;
        }else if(J_MODE.equals(dymode)){
            return J;
        }else if(Y_MODE.equals(dymode)){
            return F;
        }

        // Any unmatched code, including null or an uppercase variant such as "M", returns null, so
        // callers must handle a missing name.
        return null;
    }

}
