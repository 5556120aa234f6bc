/*
 * Pairs a main cover URL with an isPub flag kept as a string.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

/**
 *
 * 封面信息
 *
 */
@Data
public class MainCoverUrl implements Serializable {

    private String mainCoverUrl;
    private String isPub;
}
