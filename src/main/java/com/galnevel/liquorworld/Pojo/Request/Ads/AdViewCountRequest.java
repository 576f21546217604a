/*
 * Holds the values of an ad view or click report for JSON transfer. Callers fill it through
 * setters, and Gson reads the private fields by reflection, writing each under its @SerializedName
 * key such as "AdId" or "View".
 */
package com.galnevel.liquorworld.Pojo.Request.Ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AdViewCountRequest implements Serializable {

    /**
     * AdId, AppId, StoreId and UserId are boxed Integers, so any left unset stay null. Under
     * Gson's default settings a null field is left out of the JSON rather than written as null.
     */
    @SerializedName("AdId")
    @Expose
    private Integer adId;

    @SerializedName("AppId")
    @Expose
    private Integer appId;

    /**
     * Click and View are primitive booleans, so both keys are written even when their setters
     * never run. Calling only setClick(true) yields "Click":true together with "View":false.
     */
    @SerializedName("Click")
    @Expose
    private boolean click;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("DeviceType")
    @Expose
    private String deviceType;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("StoreId")
    @Expose
    private Integer storeId;

    @SerializedName("UserId")
    @Expose
    private Integer userId;

    @SerializedName("View")
    @Expose
    private boolean view;

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setView(boolean view) {
        this.view = view;
    }
}
