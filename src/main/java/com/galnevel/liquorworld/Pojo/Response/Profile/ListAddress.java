/*
 * Holds one saved address as Gson reads it: name parts, contact number, two address lines, city,
 * state, zip, a label, a remark, an id and a default flag. All fields are read-only after parsing.
 */
package com.galnevel.liquorworld.Pojo.Response.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ListAddress implements Serializable {

    @SerializedName("Address1")
    @Expose
    private String address1;

    @SerializedName("Address2")
    @Expose
    private String address2;

    @SerializedName("AddressId")
    @Expose
    private Integer addressId;

    @SerializedName("AddressName")
    @Expose
    private String addressName;

    @SerializedName("City")
    @Expose
    private String city;

    @SerializedName("ContactNo")
    @Expose
    private String contactNo;

    @SerializedName("FirstName")
    @Expose
    private String firstName;

    @SerializedName("IsDefault")
    @Expose
    private boolean isDefault;

    @SerializedName("LastName")
    @Expose
    private String lastName;

    @SerializedName("Remark")
    @Expose
    private String remark;

    @SerializedName("State")
    @Expose
    private String state;

    @SerializedName("Zip")
    @Expose
    private String zip;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getCity() {
        return city;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Gson binds by field, so this getter's name does not affect parsing.
     */
    public boolean getIsDefault() {
        return isDefault;
    }

    public String getLastName() {
        return lastName;
    }

    public String getRemark() {
        return remark;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }
}
