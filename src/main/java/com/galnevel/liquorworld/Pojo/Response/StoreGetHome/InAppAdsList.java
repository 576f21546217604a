/*
 * Gson-mapped description of one advertisement: its id, title, URL, target type and content, and a
 * view time, each read from the response key named in its annotation.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets instances pass through Java serialization; each field is a String or Integer,
 * which are themselves serializable.
 */
public class InAppAdsList implements Serializable {

    @SerializedName("AdId")
    @Expose
    private Integer adId;
    @SerializedName("AdTitle")
    @Expose
    private String adTitle;
    @SerializedName("AdUrl")
    @Expose
    private String adUrl;
    @SerializedName("AdTargetType")
    @Expose
    private String adTargetType;
    @SerializedName("AdTargetContent")
    @Expose
    private String adTargetContent;
    @SerializedName("ViewTime")
    @Expose
    private Integer viewTime;

    public Integer getAdId() {
        return adId;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdTargetType() {
        return adTargetType;
    }

    public void setAdTargetType(String adTargetType) {
        this.adTargetType = adTargetType;
    }

    public String getAdTargetContent() {
        return adTargetContent;
    }

    public void setAdTargetContent(String adTargetContent) {
        this.adTargetContent = adTargetContent;
    }

    public Integer getViewTime() {
        return viewTime;
    }

    public void setViewTime(Integer viewTime) {
        this.viewTime = viewTime;
    }

}
