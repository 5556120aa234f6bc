/*
 * Serializable id and name pair whose accessors, equality and toString come from Lombok @Data.
 */
package com.welratec.reader.ui.entity.creative;

import java.io.Serializable;

import lombok.Data;

@Data
public class JClassAndCycInfo implements Serializable {
    private String id;
    private String name;
}
