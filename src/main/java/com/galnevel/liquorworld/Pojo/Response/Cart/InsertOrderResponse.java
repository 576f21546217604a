/*
 * Read-only Gson mapping of the reply to an order insert, giving the order number as a string plus
 * a success message. Either field stays null when its key is missing.
 */
package com.galnevel.liquorworld.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class InsertOrderResponse implements Serializable {

    @SerializedName("OrderNo")
    @Expose
    private String orderNo;

    @SerializedName("SuccessMessage")
    @Expose
    private String successMessage;

    public String getOrderNo() {
        return orderNo;
    }

    public String getSuccessMessage() {
        return successMessage;
    }
}
