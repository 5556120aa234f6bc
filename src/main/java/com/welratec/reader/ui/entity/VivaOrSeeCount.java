/*
 * Serializable Lombok wrapper around one int count, zero until set.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class VivaOrSeeCount implements Serializable{

    private int count;
}
