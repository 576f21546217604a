/*
 * Wraps the list of PaymentProfile entries read from PaymentProfiles or paymentProfiles.
 */
package com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class AuthorizeProfile implements Serializable {

    /**
     * The list stays null when the key is absent, so getPaymentProfiles() can return null rather
     * than an empty list.
     */
    @SerializedName(value = "PaymentProfiles", alternate = "paymentProfiles")
    @Expose
    private List<PaymentProfile> paymentProfiles = null;

    public List<PaymentProfile> getPaymentProfiles() {
        return paymentProfiles;
    }
}
