/*
 * Holds the display data for one magazine issue as a serializable bean. Lombok @Data generates the
 * accessors, equals, hashCode and toString, so all of its state lives in these fields and it has
 * no logic of its own.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class IssueDetails implements Serializable {

    public static final double NO_SPECIAL_PRICE = -1;
    public static final double FREE_PRICE = 0;

    public static final String STATE_YES = "y";
    public static final String STATE_NO = "n";


    private String picture;
    private String id;
    private String title;
    private String profile;
    private String periodNumber;
    private String curPeroid;

    private String curPeroidID;
    private float grade;
    private String isBuy;
    private String isFree;
    private String isViva;
    private String isOriginal;
    private String isAddedShelf;
    private double marketPrice;
    private double spiderPrice;
    /**
     * Starts at the -1 sentinel rather than 0, so an unset special price stays distinct from
     * FREE_PRICE.
     */
    private double specialPrice = NO_SPECIAL_PRICE;
    private String shareUrl;
    private String downloadUrl;
    private List<Comment> comments;
    private List<Recommend> hisRcmds;
    private List<Recommend> similarRcmds;

}
