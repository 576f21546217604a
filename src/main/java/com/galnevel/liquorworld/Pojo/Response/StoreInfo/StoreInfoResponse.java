/*
 * Gson target for store details: name, a two-line address with city, state and zip, phone, email,
 * hours and a description, all plain strings with getters only. It repeats the address keys of the
 * home reply but is a separate type, so changing one JSON key means editing each class that maps
 * it.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreInfoResponse implements Serializable {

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

    /**
     * Zip is a string, so leading zeros, as in 02134, survive, where an int would drop them.
     */
    @SerializedName("Zip")
    @Expose
    private String zip;

    @SerializedName("Phone")
    @Expose
    private String phone;

    @SerializedName("StoreEmail")
    @Expose
    private String storeEmail;

    /**
     * Hours arrive as one string; nothing here splits them by day.
     */
    @SerializedName("StoreHours")
    @Expose
    private String storeHours;

    @SerializedName("StoreDescription")
    @Expose
    private String storeDescription;

    public String getStoreName() {
        return storeName;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getPhone() {
        return phone;
    }

    public String getStoreEmail() {
        return storeEmail;
    }

    public String getStoreHours() {
        return storeHours;
    }

    public String getStoreDescription() {
        return storeDescription;
    }
}
