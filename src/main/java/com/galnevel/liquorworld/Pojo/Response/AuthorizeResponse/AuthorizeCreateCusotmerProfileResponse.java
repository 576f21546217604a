/*
 * Reads a profile-creation reply into a customer profile id and a Messages block. Each key is
 * accepted in capitalised or camel-case form, and both values are exposed through getters only.
 */
package com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AuthorizeCreateCusotmerProfileResponse implements Serializable {

    @SerializedName(value = "CustomerProfileId", alternate = "customerProfileId")
    @Expose
    private String customerProfileId;

    @SerializedName(value = "Messages", alternate = "messages")
    @Expose
    private Messages messages;

    public String getCustomerProfileId() {
        return customerProfileId;
    }

    public Messages getMessages() {
        return messages;
    }
}
