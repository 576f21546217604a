/*
 * Card block of an authorization reply, parsed by Gson: an AVS response code and the expiry month
 * and year, all strings.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.AuthorizationResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Card implements Serializable {

    /**
     * The field name starts with a lowercase a; the SerializedName value is what matches the
     * AVSResponseCode key.
     */
    @SerializedName("AVSResponseCode")
    @Expose
    private String aVSResponseCode;

    @SerializedName("ExpirationMonth")
    @Expose
    private String expirationMonth;

    @SerializedName("ExpirationYear")
    @Expose
    private String expirationYear;

    public String getAVSResponseCode() {
        return aVSResponseCode;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }
}
