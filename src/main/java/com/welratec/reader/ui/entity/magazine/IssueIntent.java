/*
 * Groups a page position, a selection index, journal and issue ids and display fields into one
 * serializable Lombok @Data bean, with generated accessors and no other logic.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;

import lombok.Data;

@Data
public class IssueIntent implements Serializable {
    private int toPage;
    private int selectedIndex;

    private boolean isProbation;

    private String isAddedShelf;

    private String journalId;

    
    private String issueId;

    private String downloadUrl;

    private String title;
    private String image;
    private String profile;

    private double price;
    private String period;
    private float grade;

}
