/*
 * Holds a parsed order-cancel reply: an error text and a success text, each left null when its key
 * is absent.
 */
package com.galnevel.liquorworld.Pojo.Response.Orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class OrderCancleResponse implements Serializable {

    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    @SerializedName("SuccessMessage")
    @Expose
    private String successMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }
}
