/*
 * Read-only holder that Gson fills from the DeliverySolutionRemark key of a JSON object; the field
 * stays null when that key is absent.
 */
package com.galnevel.liquorworld.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CartDeliverySolution implements Serializable {

    @SerializedName("DeliverySolutionRemark")
    @Expose
    private String deliverySolutionRemark;

    public String getDeliverySolutionRemark() {
        return deliverySolutionRemark;
    }
}
