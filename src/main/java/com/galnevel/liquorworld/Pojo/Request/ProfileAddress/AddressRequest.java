/*
 * Gathers a full postal address (first and last name, two address lines, city, state, zip and
 * contact number) plus an address id, a label and a default flag. It also carries the app, device,
 * session, store and user identifiers. Each field sits beside its setter, and Gson writes it under
 * the @SerializedName key shown. There are no getters, so the values leave the object only through
 * Gson's reflection.
 */
package com.galnevel.liquorworld.Pojo.Request.ProfileAddress;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressRequest implements Serializable {

    @SerializedName("AppId")
    @Expose
    private Integer appId;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @SerializedName("StoreId")
    @Expose
    private Integer storeId;

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    @SerializedName("UserId")
    @Expose
    private Integer userId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @SerializedName("DeviceType")
    @Expose
    private String deviceType;

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * addressId is an Integer, so leaving it null drops AddressId from the JSON under Gson's
     * default settings, while setting it sends the id.
     */
    @SerializedName("AddressId")
    @Expose
    private Integer addressId;

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    @SerializedName("AddressName")
    @Expose
    private String addressName;

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    @SerializedName("FirstName")
    @Expose
    private String firstName;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @SerializedName("LastName")
    @Expose
    private String lastName;

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Address1 and Address2 are separate keys. Either one may stay null, and with Gson's defaults
     * a null line is omitted rather than sent as an empty string.
     */
    @SerializedName("Address1")
    @Expose
    private String address1;

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    @SerializedName("Address2")
    @Expose
    private String address2;

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    @SerializedName("City")
    @Expose
    private String city;

    public void setCity(String city) {
        this.city = city;
    }

    @SerializedName("State")
    @Expose
    private String state;

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Zip and ContactNo are Strings, so leading zeros and formatting characters pass through
     * untouched, and no validation happens here.
     */
    @SerializedName("Zip")
    @Expose
    private String zip;

    public void setZip(String zip) {
        this.zip = zip;
    }

    @SerializedName("ContactNo")
    @Expose
    private String contactNo;

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    /**
     * isDefault is a primitive boolean, so it always serializes and stays false unless
     * setIsDefault(true) is called.
     */
    @SerializedName("IsDefault")
    @Expose
    private boolean isDefault;

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
