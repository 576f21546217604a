/*
 * Pairs a loyalty card number with the app, session, store and user identifiers. Values go in
 * through setters, and Gson writes them under the @SerializedName keys.
 */
package com.galnevel.liquorworld.Pojo.Request.Loyality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LoyalityRequest implements Serializable {

    @SerializedName("AppId")
    @Expose
    private Integer appId;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("StoreId")
    @Expose
    private Integer storeId;

    @SerializedName("UserId")
    @Expose
    private Integer userId;

    public void setAppId(Integer appId) {
        this.appId = appId;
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

    /**
     * Declared after the setters but serialized like the other fields; when left null it is
     * omitted under Gson's default settings.
     */
    @SerializedName("LoyaltyCardNo")
    @Expose
    private String loyaltyCardNo;

    public void setLoyaltyCardNo(String loyaltyCardNo) {
        this.loyaltyCardNo = loyaltyCardNo;
    }
}
