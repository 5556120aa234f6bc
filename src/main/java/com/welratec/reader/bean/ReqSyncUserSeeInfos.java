/*
 * Request bean with two constructors for two different uses; fields default to empty strings, so
 * those the chosen constructor skips are "" rather than null.
 */
package com.welratec.reader.bean;

@lombok.Data
public class ReqSyncUserSeeInfos extends ReqBase {
    private String featureIds = "";
    private String profession = "";
    private String sex = "";
    private String sees = "";

    /**
     * This form passes an empty token to ReqBase and leaves sees empty.
     */
    public ReqSyncUserSeeInfos(String featureIds,String profession,String sex){
        super("", "");
        this.featureIds = featureIds;
        this.profession = profession;
        this.sex = sex;
    }
    /**
     * This form leaves featureIds, profession and sex empty.
     */
    public ReqSyncUserSeeInfos(String token,String sees){
        super(token, "");
        this.sees = sees;
    }
}
