/*
 * Holds the Weibo token reply fields as strings, with accessors from Lombok's @Data;
 * SinaWeiboOAuthActivity reads access_token and uid.
 */
package com.welratec.reader.ui.activity.wap;

import java.io.Serializable;

import lombok.Data;

/**
 * 新浪微博 授权信息实体类
 */

@Data
public class SinaAccToken implements Serializable {
    private String access_token;
    private String remind_in;
    private String expires_in;
    private String uid;

}
