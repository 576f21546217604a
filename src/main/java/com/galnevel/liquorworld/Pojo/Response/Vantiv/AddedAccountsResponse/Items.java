/*
 * Wraps the Item array of card entries; getItem returns that list itself, or null if the key is
 * absent.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.AddedAccountsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Items implements Serializable {

    @SerializedName("Item")
    @Expose
    private List<VantivCardItem> item = null;

    public List<VantivCardItem> getItem() {
        return item;
    }
}
