/*
 * Collects order fields, and stores them only through setters. They are the cart id, the order and
 * payment type ids, a delivery estimate id, date and slot strings, user remarks, a token string
 * and a free-form card payload. They sit next to the app, session, store, user and device
 * identifiers. Gson reads the fields by reflection and writes them under their @SerializedName
 * keys.
 */
package com.galnevel.liquorworld.Pojo.Request.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class InsertOrderRequest implements Serializable {

    /**
     * Boxed Integer ids may be null and are then omitted under Gson's defaults. The int
     * OrderTypeId and PaymentTypeId are sent as 0 when never set.
     */
    @SerializedName("AppId")
    @Expose
    private Integer appId;

    /**
     * Declared as Object, so any value can be stored, and Gson serializes it by its runtime type.
     * A null leaves the "CardInfo" key out under default settings.
     */
    @SerializedName("CardInfo")
    @Expose
    private Object cardInfo;

    @SerializedName("CartId")
    @Expose
    private Integer cartId;

    @SerializedName("DeliverySolutionEstimateId")
    @Expose
    private String deliverySolutionEstimateId;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("DeviceType")
    @Expose
    private String deviceType;

    /**
     * DoPDate and DoPSlot are plain Strings with no format checked here; whatever text the caller
     * sets is sent unchanged.
     */
    @SerializedName("DoPDate")
    @Expose
    private String doPDate;

    @SerializedName("DoPSlot")
    @Expose
    private String doPSlot;

    @SerializedName("OrderTypeId")
    @Expose
    private int orderTypeId;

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

    @SerializedName("UserRemarks")
    @Expose
    private String userRemarks;

    @SerializedName("VantivToken")
    @Expose
    private String vantivToken;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setCardInfo(Object cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setCartId(Integer cartId) {
        this.cartId = cartId;
    }

    public void setDeliverySolutionEstimateId(String deliverySolutionEstimateId) {
        this.deliverySolutionEstimateId = deliverySolutionEstimateId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDoPDate(String doPDate) {
        this.doPDate = doPDate;
    }

    public void setDoPSlot(String doPSlot) {
        this.doPSlot = doPSlot;
    }

    public void setOrderTypeId(int orderTypeId) {
        this.orderTypeId = orderTypeId;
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

    public void setUserRemarks(String userRemarks) {
        this.userRemarks = userRemarks;
    }

    public void setVantivToken(String vantivToken) {
        this.vantivToken = vantivToken;
    }
}
