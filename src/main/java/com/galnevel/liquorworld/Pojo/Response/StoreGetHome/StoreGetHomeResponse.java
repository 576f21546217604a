/*
 * Top-level Gson target for the store home reply. It combines store address and contact fields,
 * theme text, feature flags and coordinates with nested ads, app menu, customer info, events,
 * products and store filters. Only customerInfo and products have setters, so those two can be
 * swapped after parsing while the rest stay as parsed. Java serialization of a whole instance
 * works only if every nested type is serializable too.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreGetHome;

import com.galnevel.liquorworld.Pojo.Response.ProductSearch.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class StoreGetHomeResponse implements Serializable {

    @SerializedName("Address1")
    @Expose
    private String address1;

    @SerializedName("Address2")
    @Expose
    private String address2;

    /**
     * List fields start null and stay null when their key is missing, so iterating one without a
     * null check throws NullPointerException.
     */
    @SerializedName("AdsList")
    @Expose
    private List<InAppAdsList> adsList = null;

    @SerializedName("AppMenu")
    @Expose
    private AppMenu appMenu;

    @SerializedName("City")
    @Expose
    private String city;

    @SerializedName("Country")
    @Expose
    private String country;

    @SerializedName("CustomerInfo")
    @Expose
    private CustomerInfo customerInfo;

    @SerializedName("Event")
    @Expose
    private List<Event> event = null;

    @SerializedName("HomeTitle")
    @Expose
    private String homeTitle;

    /**
     * Boolean flags default to false for a missing key, so an omitted IsDelivery or IsPickUp reads
     * as unavailable. A JSON 0 or 1 here makes Gson throw, while a quoted "true" is accepted.
     */
    @SerializedName("IsClubPriceAvailable")
    @Expose
    private boolean isClubPriceAvailable;

    @SerializedName("IsCouponAvailable")
    @Expose
    private boolean isCouponAvailable;

    @SerializedName("IsDelivery")
    @Expose
    private boolean isDelivery;

    @SerializedName("IsPickUp")
    @Expose
    private boolean isPickUp;

    @SerializedName("IsRewardAvailable")
    @Expose
    private boolean isRewardAvailable;

    /**
     * A boxed Double, so a missing coordinate is null, and unboxing it, as in double lat =
     * getLatitude(), throws NullPointerException.
     */
    @SerializedName("Latitude")
    @Expose
    private Double latitude;

    @SerializedName("Longitude")
    @Expose
    private Double longitude;

    /**
     * Stored as plain text; nothing here parses it into a color.
     */
    @SerializedName("MainColor")
    @Expose
    private String mainColor;

    @SerializedName("Phone")
    @Expose
    private String phone;

    @SerializedName("Products")
    @Expose
    private List<Product> products = null;

    @SerializedName("State")
    @Expose
    private String state;

    @SerializedName("StoreEmail")
    @Expose
    private String storeEmail;

    @SerializedName("StoreFilters")
    @Expose
    private List<StoreFilter> storeFilters = null;

    @SerializedName("StoreName")
    @Expose
    private String storeName;

    @SerializedName("Zip")
    @Expose
    private String zip;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public List<InAppAdsList> getAdsList() {
        return adsList;
    }

    public AppMenu getAppMenu() {
        return appMenu;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    /**
     * Replaces the nested customer block by reference; no copy is made.
     */
    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public List<Event> getEvent() {
        return event;
    }

    public String getHomeTitle() {
        return homeTitle;
    }

    /**
     * Three flag getters use a get prefix while isDelivery and isPickUp use is, so search for both
     * forms when renaming.
     */
    public boolean getIsClubPriceAvailable() {
        return isClubPriceAvailable;
    }

    public boolean getIsCouponAvailable() {
        return isCouponAvailable;
    }

    public boolean isDelivery() {
        return isDelivery;
    }

    public boolean isPickUp() {
        return isPickUp;
    }

    public boolean getIsRewardAvailable() {
        return isRewardAvailable;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMainColor() {
        return mainColor;
    }

    public String getPhone() {
        return phone;
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * Stores the passed list reference, so later changes to that list show through getProducts.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public String getState() {
        return state;
    }

    public String getStoreEmail() {
        return storeEmail;
    }

    public List<StoreFilter> getStoreFilters() {
        return storeFilters;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getZip() {
        return zip;
    }
}
