/*
 * Gathers cart fields (cart, product, deal, quantity, delivery instruction and the FromCheckOut
 * and ToCallDSP flags) together with the app, session, store, user and device identifiers. Values
 * go in only through setters, since the class has no getters. Gson reads the private fields by
 * reflection and writes each under its @SerializedName key.
 */
package com.galnevel.liquorworld.Pojo.Request.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CartDetailRequest implements Serializable {

    /**
     * AppId, CartId, DealId and ProductId are primitive ints, so an unset one is sent as 0 instead
     * of being omitted. A request that never calls setDealId still carries "DealId":0.
     */
    @SerializedName("AppId")
    @Expose
    private int appId;

    @SerializedName("CartDsp")
    @Expose
    private String cartDsp;

    @SerializedName("CartId")
    @Expose
    private int cartId;

    @SerializedName("DealId")
    @Expose
    private int dealId;

    @SerializedName("DeliveryInstruction")
    @Expose
    private String deliveryInstruction;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("DeviceType")
    @Expose
    private String deviceType;

    /**
     * FromCheckOut and ToCallDSP default to false and are written whether or not their setters
     * run, so the JSON cannot tell an unset flag from an explicit false.
     */
    @SerializedName("FromCheckOut")
    @Expose
    private boolean fromCheckOut;

    @SerializedName("ProductId")
    @Expose
    private int productId;

    /**
     * Quantity is a String, so it reaches the JSON quoted: setQuantity("3") gives "Quantity":"3".
     * No numeric check happens in this class.
     */
    @SerializedName("Quantity")
    @Expose
    private String quantity;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    /**
     * StoreId and UserId are boxed, unlike the int ids above, so leaving them null drops them from
     * the JSON under Gson defaults.
     */
    @SerializedName("StoreId")
    @Expose
    private Integer storeId;

    @SerializedName("ToCallDSP")
    @Expose
    private boolean toCallDSP;

    @SerializedName("UserId")
    @Expose
    private Integer userId;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCartDsp(String cartDsp) {
        this.cartDsp = cartDsp;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setDeliveryInstruction(String deliveryInstruction) {
        this.deliveryInstruction = deliveryInstruction;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFromCheckOut(boolean fromCheckOut) {
        this.fromCheckOut = fromCheckOut;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setToCallDSP(boolean toCallDSP) {
        this.toCallDSP = toCallDSP;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
