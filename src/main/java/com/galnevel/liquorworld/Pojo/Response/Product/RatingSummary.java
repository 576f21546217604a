/*
 * Holds one parsed rating summary row with just an integer percentage, which is 0 when the key is
 * absent.
 */
package com.galnevel.liquorworld.Pojo.Response.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class RatingSummary implements Serializable {

    @SerializedName("Percentage")
    @Expose
    private int percentage;

    public int getPercentage() {
        return percentage;
    }
}
