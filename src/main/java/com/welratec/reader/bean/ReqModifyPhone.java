package com.welratec.reader.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * @item：修改账户手机号
 */
@Data
public class ReqModifyPhone implements Serializable {

    /** 用户id */
    private String userId;

    /** 旧手机号 */
    private String mobile;

    /** 新手机号 */
    private String newMobile;

    /** 旧手机验证码 */
    private String verifyCode;

    /** 新手机验证码 */
    private String newVerifyCode;

}
