/*
 * Read-only Gson mapping of one entry from a cart's charge list, holding an id, a title, a float
 * amount and a server-formatted display string for that amount.
 */
package com.galnevel.liquorworld.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Charge implements Serializable {

    /**
     * The float amount and its Display string are parsed independently, and nothing here derives
     * one from the other.
     */
    @SerializedName("ChargeAmount")
    @Expose
    private float chargeAmount;

    @SerializedName("ChargeId")
    @Expose
    private int chargeId;

    public float getChargeAmount() {
        return chargeAmount;
    }

    public int getChargeId() {
        return chargeId;
    }

    @SerializedName("ChargeTitle")
    @Expose
    private String chargeTitle;

    public String getChargeTitle() {
        return chargeTitle;
    }

    @SerializedName("ChargeAmountDisplay")
    @Expose
    private String chargeAmountDisplay;

    public String getChargeAmountDisplay() {
        return chargeAmountDisplay;
    }
}
