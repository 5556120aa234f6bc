package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Description: AppUpdateInfo
 */
@Data
public class AppUpdateInfo implements Serializable {

    /**
     * 是否有更新
     */
    private String update;

    /**
     * 更行提示
     */
    private String updateNote;
    /**
     * 更新版本
     */
    private String updateVersion;
    /**
     * 更新版本地址
     */
    private String updateUrl;


}
