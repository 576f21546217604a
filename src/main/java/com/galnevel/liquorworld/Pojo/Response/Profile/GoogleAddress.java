/*
 * Holds a city, state and zip code triple that Gson can fill from JSON and callers can also set
 * field by field.
 */
package com.galnevel.liquorworld.Pojo.Response.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GoogleAddress implements Serializable {

    @SerializedName("City")
    @Expose
    private String city;

    @SerializedName("State")
    @Expose
    private String state;

    @SerializedName("ZipCode")
    @Expose
    private String zipCode;

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * These setters allow building an instance by hand; each one overwrites a single field with no
     * checks.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
