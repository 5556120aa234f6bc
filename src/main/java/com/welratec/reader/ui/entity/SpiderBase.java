/*
 * Serializable base holding a cover URL that defaults to an empty string rather than null.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 基类
 */
@Data
public class SpiderBase implements Serializable {
    private String mainCoverUrl = "";  //当前首页封面new的url
}
