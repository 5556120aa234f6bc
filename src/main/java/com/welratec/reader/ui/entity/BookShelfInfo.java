/*
 * Holds a bookshelf's list of magazine entries, with Lombok @Data generating the accessors; each
 * entry inherits the download name, URL, progress and status fields from DownloadConInfo.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BookShelfInfo implements Serializable {

    private List<Magazines> magazines;

    /**
     * Flags such as isBuy, isFree and isViva are kept as strings, not booleans.
     */
    @Data
    public static class Magazines  extends DownloadConInfo {
        private String featureId;
        private String picture;
        private String id;
        private String title;
        private String profile;
        private String curPeroid;
        private String curPeroidID;
        private String readNumber;
        private String subscribeCount;
        private String isBuy;
        private String isFree;
        private String isViva;
    }
}
