/*
 * Holds interests as one string value rather than a list.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

/**
 *
 * interests
 *
 */
@Data
public class InterestsInfo implements Serializable {

    private String interests;
}
