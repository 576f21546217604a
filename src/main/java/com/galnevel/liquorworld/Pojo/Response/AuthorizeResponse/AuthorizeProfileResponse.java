/*
 * Reads a profile lookup reply into a Messages block and an AuthorizeProfile, which in turn holds
 * the payment profiles. Both keys accept either capitalisation, and the values are read through
 * getters.
 */
package com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AuthorizeProfileResponse implements Serializable {

    @SerializedName(value = "Messages", alternate = "messages")
    @Expose
    private Messages messages;

    @SerializedName(value = "Profile", alternate = "profile")
    @Expose
    private AuthorizeProfile profile;

    public Messages getMessages() {
        return messages;
    }

    public AuthorizeProfile getProfile() {
        return profile;
    }
}
