/*
 * Holds profile fields (first and last name, contact number, email and a profile image string)
 * alongside the app, session, store, user and device identifiers. Each private field is declared
 * next to its setter. With no getters, the values leave the object only through Gson's reflective
 * serialization under the @SerializedName keys.
 */
package com.galnevel.liquorworld.Pojo.Request.Customer;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerProfileUpdateRequest implements Serializable {

    /**
     * Every field here is boxed or a String, so any value not set stays null and is dropped from
     * the JSON under Gson's default settings. A request that sets only FirstName therefore carries
     * no "LastName" key.
     */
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

    @SerializedName("ContactNo")
    @Expose
    private String contactNo;

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    @SerializedName("EmailId")
    @Expose
    private String emailId;

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * Any text the caller sets is written as-is; this class neither checks nor transforms it.
     */
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
