/*
 * Holds the parsed reply to an address operation: the affected address id and an error or success
 * message.
 */
package com.galnevel.liquorworld.Pojo.Response.Profile;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressResponse implements Serializable {

    @SerializedName("AddressId")
    @Expose
    private Integer addressId;

    public Integer getAddressId() {
        return addressId;
    }

    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    @SerializedName("SuccessMessage")
    @Expose
    private String successMessage;

    public String getSuccessMessage() {
        return successMessage;
    }
}
