/*
 * Standalone serializable login request that does not extend ReqBase and so carries no token, only
 * credentials, an image code and two flags.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

@lombok.Data
public class ReqUserLogin implements Serializable {
    /**
     * username : xxxxx
     * password : xxxx
     * isNeedVerify : false
     * imgVerifyCode : xxxx
     * isNeedIMUserId : false
     */

    private String username;
    private String password;
    /**
     * Both flags are Strings, so callers pass their text form; the constructor does no conversion
     * or validation.
     */
    private String isNeedVerify;
    private String imgVerifyCode;
    private String isNeedIMUserId;

    public ReqUserLogin(String username, String password, String isNeedVerify, String imgVerifyCode, String isNeedIMUserId) {
        this.username = username;
        this.password = password;
        this.isNeedVerify = isNeedVerify;
        this.imgVerifyCode = imgVerifyCode;
        this.isNeedIMUserId = isNeedIMUserId;
    }
}
