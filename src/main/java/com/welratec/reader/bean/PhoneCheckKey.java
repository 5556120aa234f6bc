/*
 * Holds one string, exposed through getCaptcha and setCaptcha but stored in the field resultInfo.
 */
package com.welratec.reader.bean;

public class PhoneCheckKey extends Basebean{
    private String resultInfo;

    public String getCaptcha() {
        return resultInfo;
    }

    public void setCaptcha(String captcha) {
        this.resultInfo = captcha;
    }
}
