/*
 * Bundles the context, provider source, provider user id and nickname for one open-member login
 * request; BaseOAuthActivity builds one per login, and Lombok's @Data adds the accessors.
 */
package com.welratec.reader.ui.activity.wap;

import android.content.Context;

import java.io.Serializable;

import lombok.Data;

/**
 * 第三方登录请求参数
 */

@Data
public class ReqOpenMemberLogin implements Serializable {
    private Context context;
    private String tSource;
    private String tUID;
    private String tNickname;

    public ReqOpenMemberLogin(Context context, String tSource, String tUID, String tNickname) {
        this.context = context;
        this.tSource = tSource;
        this.tUID = tUID;
        this.tNickname = tNickname;
    }
}
