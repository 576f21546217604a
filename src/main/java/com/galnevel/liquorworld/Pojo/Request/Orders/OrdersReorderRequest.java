/*
 * Carries an order id with app, device, session, store and user identifiers, which Gson serializes
 * as a JSON body keyed by each @SerializedName. It has setters only, and it holds no status field,
 * so OrderId alone picks the order.
 */
package com.galnevel.liquorworld.Pojo.Request.Orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class OrdersReorderRequest implements Serializable {

    @SerializedName("AppId")
    @Expose
    private Integer appId;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("DeviceType")
    @Expose
    private String deviceType;

    /**
     * OrderId is a String, not a number, so whatever textual id the caller holds is passed through
     * with no numeric check here.
     */
    @SerializedName("OrderId")
    @Expose
    private String orderId;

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

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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
}
