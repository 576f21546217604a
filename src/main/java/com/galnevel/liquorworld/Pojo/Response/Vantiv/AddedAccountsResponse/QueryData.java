/*
 * Middle layer of the added-accounts reply, leading from QueryData down to the Items wrapper.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.AddedAccountsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class QueryData implements Serializable {

    @SerializedName("Items")
    @Expose
    private Items items;

    public Items getItems() {
        return items;
    }
}
