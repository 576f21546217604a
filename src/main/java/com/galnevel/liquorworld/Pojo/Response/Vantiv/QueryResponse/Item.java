/*
 * One query result row parsed by Gson: billing name, address, city, state, zip and phone plus a
 * transaction id, all strings with getters only.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.QueryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Item implements Serializable {

    @SerializedName("BillingAddress1")
    @Expose
    private String billingAddress1;

    @SerializedName("BillingCity")
    @Expose
    private String billingCity;

    @SerializedName("BillingName")
    @Expose
    private String billingName;

    @SerializedName("BillingPhone")
    @Expose
    private String billingPhone;

    @SerializedName("BillingState")
    @Expose
    private String billingState;

    /**
     * Reading accepts BillingZipCode or BillingZipcode, so either spelling fills this field. If
     * both are present, the one read last is kept, and output uses BillingZipCode.
     */
    @SerializedName(value = "BillingZipCode", alternate = "BillingZipcode")
    @Expose
    private String billingZipCode;

    /**
     * Null when the row has no TransactionID key.
     */
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;

    public String getBillingAddress1() {
        return billingAddress1;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingName() {
        return billingName;
    }

    public String getBillingPhone() {
        return billingPhone;
    }

    public String getBillingState() {
        return billingState;
    }

    public String getBillingZipCode() {
        return billingZipCode;
    }

    public String getTransactionID() {
        return transactionID;
    }
}
