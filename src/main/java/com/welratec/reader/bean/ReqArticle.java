/*
 * Serializable request for article data; Lombok generates accessors, equals, hashCode, toString
 * and an all-arguments constructor in field order.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ReqArticle implements Serializable {
    private boolean isProbation;
    private String jouralId;
    private String issueId;
    private int freeNumber;
    private String page;
}
