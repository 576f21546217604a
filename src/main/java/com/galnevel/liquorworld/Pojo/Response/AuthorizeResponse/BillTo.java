/*
 * Holds the billing name, address, city, state, zip and phone number of a payment profile as Gson
 * reads them, each from a capitalised or camel-case key, with getters only.
 */
package com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BillTo implements Serializable {

    /**
     * Address is a single String field. Any key missing from the JSON leaves its field null, and
     * the matching getter returns that null.
     */
    @SerializedName(value = "Address", alternate = "address")
    @Expose
    private String address;

    @SerializedName(value = "City", alternate = "city")
    @Expose
    private String city;

    @SerializedName(value = "FirstName", alternate = "firstName")
    @Expose
    private String firstName;

    @SerializedName(value = "LastName", alternate = "lastName")
    @Expose
    private String lastName;

    @SerializedName(value = "PhoneNumber", alternate = "phoneNumber")
    @Expose
    private String phoneNumber;

    @SerializedName(value = "State", alternate = "state")
    @Expose
    private String state;

    /**
     * Zip and phone number stay Strings, so they keep leading zeros and punctuation exactly as
     * received.
     */
    @SerializedName(value = "Zip", alternate = "zip")
    @Expose
    private String zip;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }
}
