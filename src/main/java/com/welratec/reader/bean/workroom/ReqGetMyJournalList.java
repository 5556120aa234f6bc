/*
 * Paged request for the user's journals, taking int paging values and storing them as strings.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

@Data
public class ReqGetMyJournalList extends ReqBase {
    private String pageNumber;
    private String pageSize;
    public ReqGetMyJournalList(String key,int pageNumber,int pageSize){
        super(key,"");
        // The values are converted with String.valueOf, so a page number of 3 is sent as "3" and a
        // negative value keeps its minus sign.
        this.pageNumber = String.valueOf(pageNumber);
        this.pageSize = String.valueOf(pageSize);
    }
}
