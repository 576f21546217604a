/*
 * Holds the PaymentAccountID string read from whichever key fills the parent reply's payment
 * action field.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.AddAccountResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class VantivResponsePaymentAction implements Serializable {

    @SerializedName("PaymentAccountID")
    @Expose
    private String paymentAccountID;

    public String getPaymentAccountID() {
        return paymentAccountID;
    }
}
