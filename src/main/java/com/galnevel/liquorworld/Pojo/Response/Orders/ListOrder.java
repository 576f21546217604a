/*
 * Describes one order as returned by the server and parsed by Gson. It holds identity and status,
 * scheduling date and slot, notes, nested profile, address and payment objects, and lists of
 * items, discounts, charges and per-step delivery statuses. Money mostly comes in pairs, a raw
 * value plus a matching Display string, and the raw types mix String, Double and Integer. The
 * class is mutable and has no logic beyond two getters that map a null note to an empty string.
 * Implementing Serializable lets Java serialization write the whole object graph, which succeeds
 * only if every nested type it reaches is serializable too.
 */
package com.galnevel.liquorworld.Pojo.Response.Orders;

import com.galnevel.liquorworld.Pojo.Response.Cart.Charge;
import com.galnevel.liquorworld.Pojo.Response.Cart.Discount;
import com.galnevel.liquorworld.Pojo.Response.Cart.Item;
import com.galnevel.liquorworld.Pojo.Response.Profile.ListAddress;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing a field changes it, and copies serialized before the change can no longer be read back.
 */
public class ListOrder implements Serializable{

    /**
     * OrderId is a String here, while ListOrderDeliverystatus keeps its OrderId as an Integer, so
     * matching the two needs a conversion such as Integer.parseInt, which throws on non-numeric
     * text.
     */
    @SerializedName("OrderId")
    @Expose
    private String orderId;
    @SerializedName("OrderNo")
    @Expose
    private String orderNo;
    /**
     * Dates and the time slot are plain strings copied from the JSON; nothing here parses or
     * checks their format, so any date handling belongs to the caller.
     */
    @SerializedName("OrderedDate")
    @Expose
    private String orderedDate;
    @SerializedName("DoPDate")
    @Expose
    private String doPDate;
    @SerializedName("DoPTimeSlot")
    @Expose
    private String doPTimeSlot;
    @SerializedName("OrderStatus")
    @Expose
    private String orderStatus;
    /**
     * Primitive int, so an absent OrderStatusId or SortNumber reads as 0 and can't be told apart
     * from a real 0; Gson also leaves primitives at their default when the JSON value is null.
     */
    @SerializedName("OrderStatusId")
    @Expose
    private int orderStatusId;
    @SerializedName("SortNumber")
    @Expose
    private int sortNumber;
    /**
     * Primitive boolean defaulting to false, so an order whose reply omits IsCancellable is
     * treated as not cancellable by any check on isCancellable().
     */
    @SerializedName("IsCancellable")
    @Expose
    private boolean isCancellable;
    @SerializedName("OrderStatusImage")
    @Expose
    private String orderStatusImage;
    /**
     * Colour text is kept as sent; unlike ListOrderDeliverystatus, its getter supplies no
     * fallback, so a missing value reaches the caller as null.
     */
    @SerializedName("OrderStatusColor")
    @Expose
    private String orderStatusColor;
    @SerializedName("StoreNote")
    @Expose
    private String storeNote;
    @SerializedName("UserNote")
    @Expose
    private String userNote;
    @SerializedName("DeliverySolutionOrderId")
    @Expose
    private String deliverySolutionOrderId;
    @SerializedName("DeliverySolutionTrackingUrl")
    @Expose
    private String deliverySolutionTrackingUrl;
    /**
     * The nested profile, address and payment objects stay null when their keys are absent, so
     * each needs a null check before its fields are read.
     */
    @SerializedName("Profile")
    @Expose
    private Profile profile;
    /**
     * The three lists start as null, and Gson replaces them only when the key is present. An
     * absent list stays null while an empty JSON array yields an empty list, so loops must guard
     * against both.
     */
    @SerializedName("ListOrderItem")
    @Expose
    private List<Item> listOrderItem = null;
    @SerializedName("ListDiscount")
    @Expose
    private List<Discount> listDiscount = null;
    @SerializedName("ListCharge")
    @Expose
    private List<Charge> listCharge = null;
    @SerializedName("Address")
    @Expose
    private ListAddress address;
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;
    /**
     * Savings and discount amounts are strings, each with a Display twin; any sum over them
     * requires the caller to parse them first.
     */
    @SerializedName("TotalSavings")
    @Expose
    private String totalSavings;
    @SerializedName("TotalSavingsDisplay")
    @Expose
    private String totalSavingsDisplay;
    /**
     * Keys such as "TotalAdditonalDiscount" bind only to that exact spelling.
     */
    @SerializedName("TotalAdditonalDiscount")
    @Expose
    private String totalAdditonalDiscount;
    @SerializedName("TotalAdditonalDiscountDisplay")
    @Expose
    private String totalAdditonalDiscountDisplay;
    @SerializedName("CouponDiscount")
    @Expose
    private String couponDiscount;
    @SerializedName("CouponDiscountDisplay")
    @Expose
    private String couponDiscountDisplay;
    @SerializedName("ClubSaving")
    @Expose
    private String clubSaving;
    @SerializedName("ClubSavingDisplay")
    @Expose
    private String clubSavingDisplay;
    /**
     * Boxed Integer, which Gson reads with an integer parse. A fractional OnSaleSaving such as 2.5
     * fails the whole reply with a JsonSyntaxException, while a missing key just leaves null.
     */
    @SerializedName("OnSaleSaving")
    @Expose
    private Integer onSaleSaving;
    @SerializedName("OnSaleSavingDisplay")
    @Expose
    private String onSaleSavingDisplay;
    @SerializedName("TaxDisplay")
    @Expose
    private String taxDisplay;
    /**
     * Tax, the subtotals, total charges and total value are boxed Doubles, so they are null when
     * absent; unboxing them in arithmetic then throws a NullPointerException.
     */
    @SerializedName("Tax")
    @Expose
    private Double tax;
    @SerializedName("DeliveryCharges")
    @Expose
    private String deliveryCharges;
    @SerializedName("DeliveryChargesDisplay")
    @Expose
    private String deliveryChargesDisplay;
    /**
     * TipForDriver is a string with no Display twin, unlike the delivery charges and most other
     * amounts.
     */
    @SerializedName("TipForDriver")
    @Expose
    private String tipForDriver;
    @SerializedName("SubTotal")
    @Expose
    private Double subTotal;
    @SerializedName("SubTotalDisplay")
    @Expose
    private String subTotalDisplay;
    /**
     * The raw key is spelled "SubTotalAfterDsicount" while its twin uses
     * "SubTotalAfterDiscountDisplay"; each binds only to its own exact spelling.
     */
    @SerializedName("SubTotalAfterDsicount")
    @Expose
    private Double subTotalAfterDsicount;
    @SerializedName("SubTotalAfterDiscountDisplay")
    @Expose
    private String subTotalAfterDiscountDisplay;
    @SerializedName("TotalCharges")
    @Expose
    private Double totalCharges;
    @SerializedName("TotalChargesDisplay")
    @Expose
    private String totalChargesDisplay;
    @SerializedName("TotalValue")
    @Expose
    private Double totalValue;
    @SerializedName("TotalValueDisplay")
    @Expose
    private String totalValueDisplay;

    /**
     * Boxed, so a reply without OrderTypeId leaves null; comparing it with == against an int
     * literal unboxes it and throws in that case.
     */
    @SerializedName("OrderTypeId")
    @Expose
    private Integer orderTypeId;

    /**
     * The capitalized field names don't matter to Gson because SerializedName fixes the JSON key.
     * As an Integer, a fractional StoreCredit fails parsing just as OnSaleSaving does.
     */
    @SerializedName("StoreCredit")
    @Expose
    private Integer StoreCredit;

    @SerializedName("StoreCreditDisplay")
    @Expose
    private String StoreCreditDisplay;


    /**
     * Per-step delivery history; like the other lists, it stays null when the key is absent.
     */
    @SerializedName("ListOrderDeliveryStatus")
    @Expose
    private List<ListOrderDeliverystatus> listOrderDeliveryStatus = null;


    public Integer getStoreCredit() {
        return StoreCredit;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this
     * qualifier.
     */
    public void setStoreCredit(Integer storeCredit) {
        StoreCredit = storeCredit;
    }

    public String getStoreCreditDisplay() {
        return StoreCreditDisplay;
    }

    public void setStoreCreditDisplay(String storeCreditDisplay) {
        StoreCreditDisplay = storeCreditDisplay;
    }

    public String getOrderStatusColor() {
        return orderStatusColor;
    }

    public void setOrderStatusColor(String orderStatusColor) {
        this.orderStatusColor = orderStatusColor;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns "" for a missing store note, so callers can display or test it without a null check.
     */
    public String getStoreNote() {
        return storeNote!=null ? storeNote : "";
    }

    public void setStoreNote(String storeNote) {
        this.storeNote = storeNote;
    }

    /**
     * Declared below the first accessors; field order has no effect on Gson, which binds each
     * field by its annotation.
     */
    @SerializedName("PaymentInfo")
    @Expose
    private PaymentInfo paymentInfo;

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }
    /**
     * Getter and setter drop the "is" prefix of the field name; Gson reads the field itself, so
     * the JSON key stays IsCancellable whatever these methods are called.
     */
    public boolean isCancellable() {
        return isCancellable;
    }

    public void setCancellable(boolean cancellable) {
        isCancellable = cancellable;
    }

    public String getOrderedDate() {
        return orderedDate;
    }

    public void setOrderedDate(String orderedDate) {
        this.orderedDate = orderedDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(Integer orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusImage() {
        return orderStatusImage;
    }

    public void setOrderStatusImage(String orderStatusImage) {
        this.orderStatusImage = orderStatusImage;
    }

    /**
     * Returns the list Gson built rather than a copy, so changes made through it are seen by every
     * holder of this order.
     */
    public List<Item> getListOrderItem() {
        return listOrderItem;
    }

    public void setListOrderItem(List<Item> listOrderItem) {
        this.listOrderItem = listOrderItem;
    }

    public List<Discount> getListDiscount() {
        return listDiscount;
    }

    public void setListDiscount(List<Discount> listDiscount) {
        this.listDiscount = listDiscount;
    }

    public List<Charge> getListCharge() {
        return listCharge;
    }

    public void setListCharge(List<Charge> listCharge) {
        this.listCharge = listCharge;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public ListAddress getAddress() {
        return address;
    }

    public void setAddress(ListAddress address) {
        this.address = address;
    }

    public Integer getOnSaleSaving() {
        return onSaleSaving;
    }

    public void setOnSaleSaving(Integer onSaleSaving) {
        this.onSaleSaving = onSaleSaving;
    }

    public String getOnSaleSavingDisplay() {
        return onSaleSavingDisplay;
    }

    public void setOnSaleSavingDisplay(String onSaleSavingDisplay) {
        this.onSaleSavingDisplay = onSaleSavingDisplay;
    }

    public String getClubSaving() {
        return clubSaving;
    }

    public void setClubSaving(String clubSaving) {
        this.clubSaving = clubSaving;
    }

    public String getClubSavingDisplay() {
        return clubSavingDisplay;
    }

    public void setClubSavingDisplay(String clubSavingDisplay) {
        this.clubSavingDisplay = clubSavingDisplay;
    }

    public String getTotalAdditonalDiscount() {
        return totalAdditonalDiscount;
    }

    public void setTotalAdditonalDiscount(String totalAdditonalDiscount) {
        this.totalAdditonalDiscount = totalAdditonalDiscount;
    }

    public String getTotalAdditonalDiscountDisplay() {
        return totalAdditonalDiscountDisplay;
    }

    public void setTotalAdditonalDiscountDisplay(String totalAdditonalDiscountDisplay) {
        this.totalAdditonalDiscountDisplay = totalAdditonalDiscountDisplay;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getCouponDiscountDisplay() {
        return couponDiscountDisplay;
    }

    public void setCouponDiscountDisplay(String couponDiscountDisplay) {
        this.couponDiscountDisplay = couponDiscountDisplay;
    }

    public String getDeliveryCharges() {
        return deliveryCharges;
    }

    public void setDeliveryCharges(String deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public String getDeliveryChargesDisplay() {
        return deliveryChargesDisplay;
    }

    public void setDeliveryChargesDisplay(String deliveryChargesDisplay) {
        this.deliveryChargesDisplay = deliveryChargesDisplay;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public String getTaxDisplay() {
        return taxDisplay;
    }

    public void setTaxDisplay(String taxDisplay) {
        this.taxDisplay = taxDisplay;
    }

    public String getTipForDriver() {
        return tipForDriver;
    }

    public void setTipForDriver(String tipForDriver) {
        this.tipForDriver = tipForDriver;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public String getSubTotalDisplay() {
        return subTotalDisplay;
    }

    public void setSubTotalDisplay(String subTotalDisplay) {
        this.subTotalDisplay = subTotalDisplay;
    }

    public String getTotalSavings() {
        return totalSavings;
    }

    public void setTotalSavings(String totalSavings) {
        this.totalSavings = totalSavings;
    }

    public String getTotalSavingsDisplay() {
        return totalSavingsDisplay;
    }

    public void setTotalSavingsDisplay(String totalSavingsDisplay) {
        this.totalSavingsDisplay = totalSavingsDisplay;
    }

    public Double getTotalCharges() {
        return totalCharges;
    }

    public void setTotalCharges(Double totalCharges) {
        this.totalCharges = totalCharges;
    }

    public String getTotalChargesDisplay() {
        return totalChargesDisplay;
    }

    public void setTotalChargesDisplay(String totalChargesDisplay) {
        this.totalChargesDisplay = totalChargesDisplay;
    }

    public Double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(Double totalValue) {
        this.totalValue = totalValue;
    }

    public String getTotalValueDisplay() {
        return totalValueDisplay;
    }

    public void setTotalValueDisplay(String totalValueDisplay) {
        this.totalValueDisplay = totalValueDisplay;
    }

    public Double getSubTotalAfterDsicount() {
        return subTotalAfterDsicount;
    }

    public void setSubTotalAfterDsicount(Double subTotalAfterDsicount) {
        this.subTotalAfterDsicount = subTotalAfterDsicount;
    }

    public String getSubTotalAfterDiscountDisplay() {
        return subTotalAfterDiscountDisplay;
    }

    public void setSubTotalAfterDiscountDisplay(String subTotalAfterDiscountDisplay) {
        this.subTotalAfterDiscountDisplay = subTotalAfterDiscountDisplay;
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

    /**
     * Applies the same null-to-empty rule as the store note, here for the user's note.
     */
    public String getUserNote() {
        return userNote!=null ? userNote : "";
    }

    public void setUserNote(String userNote) {
        this.userNote = userNote;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public String getDeliverySolutionOrderId() {
        return deliverySolutionOrderId;
    }

    public void setDeliverySolutionOrderId(String deliverySolutionOrderId) {
        this.deliverySolutionOrderId = deliverySolutionOrderId;
    }

    /**
     * The list is not sorted here; any ordering by SortNumber is up to the caller.
     */
    public List<ListOrderDeliverystatus> getListOrderDeliveryStatus() {
        return listOrderDeliveryStatus;
    }

    public void setListOrderDeliveryStatus(List<ListOrderDeliverystatus> listOrderDeliveryStatus) {
        this.listOrderDeliveryStatus = listOrderDeliveryStatus;
    }

    public String getDeliverySolutionTrackingUrl() {
        return deliverySolutionTrackingUrl;
    }

    public void setDeliverySolutionTrackingUrl(String deliverySolutionTrackingUrl) {
        this.deliverySolutionTrackingUrl = deliverySolutionTrackingUrl;
    }

    /**
     * Returns 0 when the status id was absent; see the field.
     */
    public int getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(int orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }
}
