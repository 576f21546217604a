/*
 * Holds the payment account id from an authorization reply; it uses the same single key as
 * VantivResponsePaymentAction but is a separate type.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.AuthorizationResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentAccount implements Serializable {

    @SerializedName("PaymentAccountID")
    @Expose
    private String paymentAccountID;

    public String getPaymentAccountID() {
        return paymentAccountID;
    }
}
