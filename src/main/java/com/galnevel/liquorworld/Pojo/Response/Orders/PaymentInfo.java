/*
 * Holds a single parsed value, the "TransactionId" key, as a string that stays null when that key
 * is absent.
 */
package com.galnevel.liquorworld.Pojo.Response.Orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentInfo implements Serializable {

    @SerializedName("TransactionId")
    @Expose
    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }
}
