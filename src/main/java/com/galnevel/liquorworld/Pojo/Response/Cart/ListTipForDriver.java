/*
 * Gson mapping of one tip choice: a percentage, a float amount, and a default flag read from the
 * key IsDeafault, which must match the JSON spelling exactly.
 */
package com.galnevel.liquorworld.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ListTipForDriver implements Serializable {

    @SerializedName("IsDeafault")
    @Expose
    private boolean isDeafault;

    @SerializedName("Percentage")
    @Expose
    private int percentage;

    @SerializedName("TipAmount")
    @Expose
    private float tipAmount;

    public boolean getIsDeafault() {
        return isDeafault;
    }

    public int getPercentage() {
        return percentage;
    }

    public float getTipAmount() {
        return tipAmount;
    }

    /**
     * Setters for the flag and the amount let a caller mark an entry or change its amount. The
     * percentage stays as parsed.
     */
    public void setIsDeafault(boolean isDeafault) {
        this.isDeafault = isDeafault;
    }

    public void setTipAmount(float tipAmount) {
        this.tipAmount = tipAmount;
    }
}
