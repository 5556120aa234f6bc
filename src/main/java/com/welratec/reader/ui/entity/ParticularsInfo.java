/*
 * Lombok's @Data generates accessors, equals, hashCode and toString; amount, createDate and remark
 * are all kept as strings.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * One line of the recharge details: a signed amount, when it was made and what for.
 */
@Data
public class ParticularsInfo implements Serializable {

    private String amount;
    private String createDate;
    private String remark;

}
