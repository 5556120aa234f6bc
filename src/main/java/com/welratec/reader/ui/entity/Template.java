/*
 * Serializable Lombok data holder carrying one main cover URL string.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class Template implements Serializable {
    private String mainCoverUrl;
}
