/*
 * Basebean subclass describing one product: id, picture, name, m12marketprice, m12price, discount,
 * hasEPaper, cbzq, ckrq, deliverarea, gift, journal and issue ids, sellname, orderstatus, and a
 * list of RecommendIssue items. RecommendIssue is a nested class of the PaperProductDetail in the
 * ui entity package, imported here by its qualified name. The accessors store and return values
 * unchanged.
 */
package com.welratec.reader.bean;

import com.welratec.reader.ui.entity.magazine.PaperProductDetail.RecommendIssue;

import java.io.Serializable;
import java.util.List;

public class PaperProductDetail extends Basebean implements Serializable {
    private String id;
    private String picture;
    private String name;
    private String m12marketprice;
    /**
     * discount is stored as given, not computed from m12price and m12marketprice, and nothing here
     * keeps the three consistent.
     */
    private String discount;
    private String m12price;
    /**
     * Held as text, so checks should compare it as a string against "0" or "1". A null value
     * matches neither.
     */
    private String hasEPaper;   //	是否有电子版本  0|有  1|无
    private String cbzq;
    private String ckrq;
    private String deliverarea;
    private String gift;
    private String jouralId;
    private String issueId;
    private String sellname;
    /**
     * orderstatus is raw text, and this class defines no values for it.
     */
    private String orderstatus;

    /**
     * sellList is null until setSellList runs, so callers that iterate over it must check for null
     * first.
     */
    private List<RecommendIssue> sellList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCbzq() {
        return cbzq;
    }

    public void setCbzq(String cbzq) {
        this.cbzq = cbzq;
    }

    public String getCkrq() {
        return ckrq;
    }

    public void setCkrq(String ckrq) {
        this.ckrq = ckrq;
    }

    public String getDeliverarea() {
        return deliverarea;
    }

    public void setDeliverarea(String deliverarea) {
        this.deliverarea = deliverarea;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getM12price() {
        return m12price;
    }

    public void setM12price(String m12price) {
        this.m12price = m12price;
    }

    public String getM12marketprice() {
        return m12marketprice;
    }

    public void setM12marketprice(String m12marketprice) {
        this.m12marketprice = m12marketprice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getHasEPaper() {
        return hasEPaper;
    }

    public void setHasEPaper(String hasEPaper) {
        this.hasEPaper = hasEPaper;
    }

    public String getJouralId() {
        return jouralId;
    }

    public void setJouralId(String jouralId) {
        this.jouralId = jouralId;
    }
    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public String getSellname() {
        return sellname;
    }

    public void setSellname(String sellname) {
        this.sellname = sellname;
    }

    public List<RecommendIssue> getSellList() {
        return sellList;
    }

    public void setSellList(List<RecommendIssue> sellList) {
        this.sellList = sellList;
    }
    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }
}
