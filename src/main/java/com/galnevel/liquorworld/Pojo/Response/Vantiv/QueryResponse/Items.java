/*
 * Gson model for the JSON "Items" object, which wraps the single nested "Item" object returned by
 * getItem.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.QueryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Items implements Serializable {

    @SerializedName("Item")
    @Expose
    private Item item;

    public Item getItem() {
        return item;
    }
}
