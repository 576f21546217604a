/*
 * Gson-mapped model of a cart JSON object. Scalar totals, ids, flags and delivery-slot strings sit
 * beside nested objects and lists for the cart's items, charges, discounts, time slots and tip
 * choices, each typed by a sibling class. Gson fills every field by its SerializedName key and
 * leaves the default (0, false or null) for any key that is missing. Most members are getters
 * only. A smaller set of setters lets callers change chosen fields on the parsed instance, and
 * several setter-only fields are never read back by this class.
 */
package com.galnevel.liquorworld.Pojo.Response.Cart;

import com.galnevel.liquorworld.Pojo.Response.Profile.ListAddress;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CartResponse implements Serializable {

    /**
     * This field is typed by a profile-package class and is null when the Address key is absent,
     * so check it before use.
     */
    @SerializedName("Address")
    @Expose
    private ListAddress address;

    /**
     * This is a primitive int, so a missing AddressId reads as 0. After parsing, setAddressId can
     * overwrite it.
     */
    @SerializedName("AddressId")
    @Expose
    private int addressId;

    @SerializedName("CartDeliverySolution")
    @Expose
    private CartDeliverySolution cartDeliverySolution;

    /**
     * This is a boxed Integer, unlike the primitive counters around it, so getCartId returns null
     * when the key is absent or null. Unboxing that result into an int throws
     * NullPointerException.
     */
    @SerializedName("CartId")
    @Expose
    private Integer cartId;

    /**
     * The server sends this count separately from ListCartItem, and nothing here keeps it equal to
     * that list's size.
     */
    @SerializedName("CartItemCount")
    @Expose
    private int cartItemCount;

    @SerializedName("CartPaymentItemUser")
    @Expose
    private CartPaymentItemUser cartPaymentItemUser;

    /**
     * CouponCode has a setter, so a caller can put a code on this instance. CouponRemark has no
     * setter and keeps the text that was parsed.
     */
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;

    @SerializedName("CouponRemark")
    @Expose
    private String couponRemark;

    @SerializedName("DeliveryInstruction")
    @Expose
    private String deliveryInstruction;

    @SerializedName("DeliverySolutionEstimateId")
    @Expose
    private String deliverySolutionEstimateId;

    /**
     * DoPDate and DoPTimeSlot have both getters and setters, while the two UTC bounds below can
     * only be set. All four are plain strings, and this class checks no format on them.
     */
    @SerializedName("DoPDate")
    @Expose
    private String doPDate;

    @SerializedName("DoPTimeSlot")
    @Expose
    private String doPTimeSlot;

    @SerializedName("DopUtcEndDate")
    @Expose
    private String dopUtcEndDate;

    @SerializedName("DopUtcStartDate")
    @Expose
    private String dopUtcStartDate;

    /**
     * This flag has a setter only. Nothing in this class reads it, and it defaults to false.
     */
    @SerializedName("FromCheckOut")
    @Expose
    private boolean fromCheckOut;

    @SerializedName("IsDeliverySolution")
    @Expose
    private boolean isDeliverySolution;

    /**
     * This field is read by isStoreCreditUtilize(). setStoreCreditUtilize writes the separate
     * StoreCreditUtilize field, so a value set there is not returned by this getter.
     */
    @SerializedName("IsStoreCreditUtilize")
    @Expose
    private boolean isStoreCreditUtilize;

    @SerializedName("IsStoreReward")
    @Expose
    private boolean isStoreReward;

    /**
     * Each list field starts null and stays null when its key is missing. When the key holds an
     * array, Gson stores a new list in the field, so callers must null-check before iterating.
     */
    @SerializedName("ListCartItem")
    @Expose
    private List<Item> listCartItem = null;

    @SerializedName("ListCharge")
    @Expose
    private List<Charge> listCharge = null;

    @SerializedName("ListDiscount")
    @Expose
    private List<Discount> listDiscount = null;

    @SerializedName("ListDoPTimeSlot")
    @Expose
    private List<ListDoPTimeSlot> listDoPTimeSlot = null;

    @SerializedName("ListTipForDriver")
    @Expose
    private List<ListTipForDriver> listTipForDriver = null;

    /**
     * Money totals here are boxed Double, while SubTotal and TipForDriver are float. Each number
     * comes with a server-formatted Display string, and no code here keeps a number and its string
     * in step.
     */
    @SerializedName("OrderRewardCredit")
    @Expose
    private Double orderRewardCredit;

    @SerializedName("OrderRewardCreditDisplay")
    @Expose
    private String orderRewardCreditDisplay;

    @SerializedName("OrderTotalWithCredit")
    @Expose
    private Double orderTotalWithCredit;

    @SerializedName("OrderTotalWithCreditDisplay")
    @Expose
    private String orderTotalWithCreditDisplay;

    @SerializedName("OrderTypeId")
    @Expose
    private int orderTypeId;

    @SerializedName("PID")
    @Expose
    private Integer pID;

    /**
     * This field has a setter only. It is a separate field from CartPaymentItemUser's
     * PaymentTypeId, which is read-only there.
     */
    @SerializedName("PaymentTypeId")
    @Expose
    private int paymentTypeId;

    @SerializedName("ProfileInCart")
    @Expose
    private ProfileInCart profileInCart;

    @SerializedName("Remark")
    @Expose
    private String remark;

    /**
     * This field is written only by setStoreCreditUtilize. No getter reads it, because
     * isStoreCreditUtilize returns the IsStoreCreditUtilize field.
     */
    @SerializedName("StoreCreditUtilize")
    @Expose
    private boolean storeCreditUtilize;

    @SerializedName("StoreId")
    @Expose
    private int storeId;

    @SerializedName("SubTotal")
    @Expose
    private float subTotal;

    @SerializedName("SubTotalDisplay")
    @Expose
    private String subTotalDisplay;

    /**
     * A caller can store a tip through the setter, but TotalValue and its display string are not
     * recomputed when it changes.
     */
    @SerializedName("TipForDriver")
    @Expose
    private float tipForDriver;

    /**
     * This flag has a setter only, defaults to false, and is not read anywhere in this class.
     */
    @SerializedName("ToCallDSP")
    @Expose
    private boolean toCallDSP;

    @SerializedName("TotalCharges")
    @Expose
    private Double totalCharges;

    @SerializedName("TotalChargesDisplay")
    @Expose
    private String totalChargesDisplay;

    @SerializedName("TotalSavingsDisplay")
    @Expose
    private String totalSavingsDisplay;

    @SerializedName("TotalValue")
    @Expose
    private Double totalValue;

    @SerializedName("TotalValueDisplay")
    @Expose
    private String totalValueDisplay;

    @SerializedName("UserId")
    @Expose
    private Integer userId;

    public ListAddress getAddress() {
        return address;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public CartDeliverySolution getCartDeliverySolution() {
        return cartDeliverySolution;
    }

    public Integer getCartId() {
        return cartId;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public CartPaymentItemUser getCartPaymentItemUser() {
        return cartPaymentItemUser;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponRemark() {
        return couponRemark;
    }

    public String getDeliveryInstruction() {
        return deliveryInstruction;
    }

    public void setDeliveryInstruction(String deliveryInstruction) {
        this.deliveryInstruction = deliveryInstruction;
    }

    public String getDeliverySolutionEstimateId() {
        return deliverySolutionEstimateId;
    }

    public String getDoPDate() {
        return doPDate;
    }

    public void setDoPDate(String doPDate) {
        this.doPDate = doPDate;
    }

    public String getDoPTimeSlot() {
        return doPTimeSlot;
    }

    public void setDoPTimeSlot(String doPTimeSlot) {
        this.doPTimeSlot = doPTimeSlot;
    }

    public void setDopUtcEndDate(String dopUtcEndDate) {
        this.dopUtcEndDate = dopUtcEndDate;
    }

    public void setDopUtcStartDate(String dopUtcStartDate) {
        this.dopUtcStartDate = dopUtcStartDate;
    }

    public void setFromCheckOut(boolean fromCheckOut) {
        this.fromCheckOut = fromCheckOut;
    }

    public boolean isDeliverySolution() {
        return isDeliverySolution;
    }

    public boolean isStoreCreditUtilize() {
        return isStoreCreditUtilize;
    }

    /**
     * This getter uses the getIs prefix, whereas isDeliverySolution and isStoreCreditUtilize use
     * the plain is prefix.
     */
    public boolean getIsStoreReward() {
        return isStoreReward;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's edits show up in this response.
     * setListCartItem likewise stores the caller's list reference as it is.
     */
    public List<Item> getListCartItem() {
        return listCartItem;
    }

    public void setListCartItem(List<Item> listCartItem) {
        this.listCartItem = listCartItem;
    }

    public List<Charge> getListCharge() {
        return listCharge;
    }

    public List<Discount> getListDiscount() {
        return listDiscount;
    }

    public List<ListDoPTimeSlot> getListDoPTimeSlot() {
        return listDoPTimeSlot;
    }

    public List<ListTipForDriver> getListTipForDriver() {
        return listTipForDriver;
    }

    /**
     * Replaces the whole tip list reference. Entries are not copied or merged with the parsed
     * ones.
     */
    public void setListTipForDriver(List<ListTipForDriver> listTipForDriver) {
        this.listTipForDriver = listTipForDriver;
    }

    public Double getOrderRewardCredit() {
        return orderRewardCredit;
    }

    public String getOrderRewardCreditDisplay() {
        return orderRewardCreditDisplay;
    }

    public Double getOrderTotalWithCredit() {
        return orderTotalWithCredit;
    }

    public String getOrderTotalWithCreditDisplay() {
        return orderTotalWithCreditDisplay;
    }

    public int getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(int orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    /**
     * The getter keeps the field's lowercase p, so callers write getpID.
     */
    public Integer getpID() {
        return pID;
    }

    public void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public ProfileInCart getProfileInCart() {
        return profileInCart;
    }

    public void setProfileInCart(ProfileInCart profileInCart) {
        this.profileInCart = profileInCart;
    }

    public String getRemark() {
        return remark;
    }

    public void setStoreCreditUtilize(boolean storeCreditUtilize) {
        this.storeCreditUtilize = storeCreditUtilize;
    }

    public int getStoreId() {
        return storeId;
    }

    public float getSubTotal() {
        return subTotal;
    }

    public String getSubTotalDisplay() {
        return subTotalDisplay;
    }

    public float getTipForDriver() {
        return tipForDriver;
    }

    public void setTipForDriver(float tipForDriver) {
        this.tipForDriver = tipForDriver;
    }

    public void setToCallDSP(boolean toCallDSP) {
        this.toCallDSP = toCallDSP;
    }

    public Double getTotalCharges() {
        return totalCharges;
    }

    public String getTotalChargesDisplay() {
        return totalChargesDisplay;
    }

    public String getTotalSavingsDisplay() {
        return totalSavingsDisplay;
    }

    public Double getTotalValue() {
        return totalValue;
    }

    public String getTotalValueDisplay() {
        return totalValueDisplay;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * These fields are declared after the methods. Gson maps fields by annotation, so where they
     * sit in the class has no effect on parsing.
     */
    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    /**
     * AppId is boxed, so getAppId can return null when the key is missing.
     */
    @SerializedName("AppId")
    @Expose
    private Integer appId;

    public Integer getAppId() {
        return appId;
    }
}
