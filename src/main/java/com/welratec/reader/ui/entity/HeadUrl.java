/*
 * Wraps a single user avatar URL string in a serializable bean.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

/**
 *
 * user头像
 *
 */
@Data
public class HeadUrl implements Serializable {

    private String headUrl;
}
