/*
 * Builds the JSON body for adding a payment method. It holds identifiers for the app, device,
 * session, store, user and a user profile, a payment type and two default flags. Gson writes each
 * field under its @SerializedName key, and the class exposes setters only.
 */
package com.galnevel.liquorworld.Pojo.Request.Payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentInsertRequest implements Serializable {

    @SerializedName("AppId")
    @Expose
    private Integer appId;

    @SerializedName("CardDefault")
    @Expose
    private boolean cardDefault;

    /**
     * The field is named defaultValue because default is a Java keyword, yet the JSON key stays
     * Default and the setter is setDefault. This flag and CardDefault both start false and are
     * always serialized.
     */
    @SerializedName("Default")
    @Expose
    private boolean defaultValue;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("DeviceType")
    @Expose
    private String deviceType;

    @SerializedName("PaymentTypeId")
    @Expose
    private int paymentTypeId;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("StoreId")
    @Expose
    private Integer storeId;

    @SerializedName("UserId")
    @Expose
    private Integer userId;

    /**
     * userProfileId is a String while userId is an Integer, so the two ids travel as different
     * JSON types.
     */
    @SerializedName("UserProfileId")
    @Expose
    private String userProfileId;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setCardDefault(boolean cardDefault) {
        this.cardDefault = cardDefault;
    }

    public void setDefault(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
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

    public void setUserProfileId(String userProfileId) {
        this.userProfileId = userProfileId;
    }
}
