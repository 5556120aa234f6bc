package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

@Data
public class ReqGetManuscriptList extends ReqBase {
    /**
     * The filter constants are ints but filterType is a String, so callers convert them first; for
     * example, String.valueOf(FILTER_TYPE_PRICE_LOWER) yields "2".
     */
    public static final int FILTER_TYPE_TIME = 0;
    public static final int FILTER_TYPE_PRICE_HIGHER = 1;
    public static final int FILTER_TYPE_PRICE_LOWER = 2;
    private String filterType;
    private String featureId;
    private String pageNumber;
    private String pageSize;
    /**
     * The pageNum argument is stored in the pageNumber field.
     */
    public ReqGetManuscriptList(String key,String filterType,String featureId,String pageNum,String pageSize){
        super(key,"");
        this.filterType = filterType;
        this.featureId = featureId;
        this.pageNumber = pageNum;
        this.pageSize = pageSize;
    }
}
