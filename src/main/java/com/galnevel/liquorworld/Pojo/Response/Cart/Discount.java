/*
 * Read-only Gson mapping of one discount entry with an id, a title and a display string. Unlike
 * Charge, it holds no numeric amount, so only the server-formatted text is available.
 */
package com.galnevel.liquorworld.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Discount implements Serializable {

    @SerializedName("DiscountId")
    @Expose
    private int discountId;

    public int getDiscountId() {
        return discountId;
    }

    @SerializedName("DiscountTitle")
    @Expose
    private String discountTitle;

    public String getDiscountTitle() {
        return discountTitle;
    }

    @SerializedName("DiscountAmountDisplay")
    @Expose
    private String discountAmountDisplay;

    public String getDiscountAmountDisplay() {
        return discountAmountDisplay;
    }
}
