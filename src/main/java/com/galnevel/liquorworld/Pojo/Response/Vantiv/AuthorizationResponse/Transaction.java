/*
 * Holds the TransactionID string of an authorization reply, null when the key is missing; it has
 * no setter.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.AuthorizationResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Transaction implements Serializable {

    @SerializedName("TransactionID")
    @Expose
    private String transactionID;

    public String getTransactionID() {
        return transactionID;
    }
}
