/*
 * Holds the result of a third-party login as a serializable bean whose fields are filled from QQ
 * or Umeng result data, while the string constants name the keys used to read those results; @Data
 * has Lombok generate getters, setters, equals, hashCode and toString, so snake_case fields get
 * accessors such as getIs_yellow_year_vip.
 */
package com.welratec.reader.ui.activity.wap;

import java.io.Serializable;

import lombok.Data;

@Data
public class ThirdPInfo implements Serializable {

    /**
     * QQ 返回结果中的参数
     */
    public static final String OPEN_ID = "openid";
    public static final String ACCESS_TOKEN = "access_token";
    public static final int QQ_RET_SUCC = 0;
    /**
     * UID has the same key text as OPEN_ID, so both constants look up the same entry.
     */
    public static final String UID = "openid";
    public static final String SCREEN_NAME = "screen_name";
    public static final String PROFILE_IMAGE_URL = "profile_image_url";
    /**
     * 友盟返回结果中的参数
     */
    public static final String UM_ACCESS_TOKEN = "accessToken";
    public static final String UM_NAME = "name";
    public static final String UM_ICON_URL = "iconurl";

    private String uid;
    private String accessToken;
    private String name;
    private String city;
    private String province;
    private String gender;
    /**
     * 是否为年费黄钻用户
     */
    private String is_yellow_year_vip;
    /**
     * 黄钻等级
     */
    private String yellow_vip_level;
    private String iconurl;
    /**
     * QQ 返回结果
     */
    private String openid;
    private String unionid;
    private String country;
    /**
     * A primitive int, so it reads 0 until set, and 0 is also the value of QQ_RET_SUCC.
     */
    private int ret;
    private String nickname;
    private String figureurl_qq_2;
    private String id;

    private String profile_image_url;
    private String screen_name;
}
