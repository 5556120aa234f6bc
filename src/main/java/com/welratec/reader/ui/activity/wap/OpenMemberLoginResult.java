/*
 * Holds the open-member login reply, a result code, a message and the user info, with accessors
 * from Lombok's @Data.
 */
package com.welratec.reader.ui.activity.wap;

import com.welratec.reader.ui.entity.UserInfo;

import java.io.Serializable;

import lombok.Data;

/**
 * 第三方登录请求结果
 */

@Data
public class OpenMemberLoginResult implements Serializable {
    private String result;
    private String message;
    private UserInfo resultInfo;

}
