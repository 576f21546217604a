/*
 * Holds parsed lists of Link and Transaction entries, each key matched in its capitalized or
 * lowercase form.
 */
package com.galnevel.liquorworld.Pojo.Response.Paypal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PaypalPaymentResponse implements Serializable {

    @SerializedName(value = "Links", alternate = "links")
    @Expose
    private List<Link> links = null;

    @SerializedName(value = "Transactions", alternate = "transactions")
    @Expose
    private List<Transaction> transactions = null;

    public List<Link> getLinks() {
        return links;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }
}
