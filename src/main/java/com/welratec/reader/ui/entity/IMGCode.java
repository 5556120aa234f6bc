/*
 * Wraps a single image captcha code string in a serializable bean.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

/**
 *
 * 图形验证码
 *
 */
@Data
public class IMGCode implements Serializable {

    private String imageCode;
}
