/*
 * Holds one parsed order list page: a list of ListOrder entries and an order count that is read
 * from its own key.
 */
package com.galnevel.liquorworld.Pojo.Response.Orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class OrdersResponse implements Serializable {

    @SerializedName("ListOrder")
    @Expose
    private List<ListOrder> listOrder = null;

    @SerializedName("OrderCount")
    @Expose
    private int orderCount;

    public List<ListOrder> getListOrder() {
        return listOrder;
    }

    public int getOrderCount() {
        return orderCount;
    }
}
