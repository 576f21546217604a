/*
 * Holds a store's integer id, name and address parts as parsed by Gson. Every field has a public
 * setter, so code can build or edit entries by hand as well as through parsing.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One store of the Store/StoreGetList reply, as StoreSelectionActivity lists it.
 */
public class ListStore implements Serializable {

    /**
     * StoreId 0 means either a missing key or a real zero id; the two look the same.
     */
    @SerializedName("StoreId")
    @Expose
    private int storeId;

    @SerializedName("StoreName")
    @Expose
    private String storeName;

    @SerializedName("Address1")
    @Expose
    private String address1;

    @SerializedName("Address2")
    @Expose
    private String address2;

    @SerializedName("City")
    @Expose
    private String city;

    @SerializedName("State")
    @Expose
    private String state;

    @SerializedName("Zip")
    @Expose
    private String zip;

    public int getStoreId() {
        return storeId;
    }

    /**
     * Setters assign directly with no checks, so null strings or any id value are stored as given.
     */
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    /**
     * Zip is text, so values with leading zeros or extra characters are kept exactly.
     */
    public void setZip(String zip) {
        this.zip = zip;
    }
}
