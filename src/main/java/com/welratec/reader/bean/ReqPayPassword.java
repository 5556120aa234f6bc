/*
 * Request bean that carries a mobile number, a verification code and a new pay password, with the
 * token passed to ReqBase alongside an empty second argument.
 */
package com.welratec.reader.bean;

@lombok.Data
public class ReqPayPassword extends ReqBase {
    /**
     * verifyCode : 123456
     * payPassword : 111111
     */

    private String mobile;
    private String verifyCode;
    private String payPassword;

    public ReqPayPassword(String token,String mobile, String verifyCode, String payPassword) {
        super(token, "");
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        this.payPassword = payPassword;
    }
}
