/*
 * Gson target for an authorization reply: a response code string and three nested objects (card,
 * payment account and transaction), each null when its key is absent. Chained calls such as
 * getTransaction().getTransactionID() therefore need a null check first.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.AuthorizationResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class VantivAuthorizationResponse implements Serializable {

    @SerializedName("Card")
    @Expose
    private Card card;

    @SerializedName("ExpressResponseCode")
    @Expose
    private String expressResponseCode;

    @SerializedName("PaymentAccount")
    @Expose
    private PaymentAccount paymentAccount;

    @SerializedName("Transaction")
    @Expose
    private Transaction transaction;

    public Card getCard() {
        return card;
    }

    public String getExpressResponseCode() {
        return expressResponseCode;
    }

    public PaymentAccount getPaymentAccount() {
        return paymentAccount;
    }

    public Transaction getTransaction() {
        return transaction;
    }
}
