/*
 * Stand-in for the SDK's app configuration (com.bralenix.lsms.tools.ApConfig) of China Telecom's SMS
 * billing, which can't be had: the values of assets/ctestore/ctestore_apconfig.xml; none when absent.
 */
package com.bralenix.lsms.tools;

public class ApConfig extends XmlValues {
    public String getApsecret() {
        return get("apsecret");
    }

    /** "true" only when the config says so; a missing flag is "false". */
    public String getTestFlag() {
        String flag = get("testflag");
        return flag == null ? "false" : flag;
    }

    public String getApPhoneNum() {
        return get("apphonenum");
    }

    public String getApName() {
        return get("apname");
    }

    public String getAppName() {
        return get("appname");
    }
}
