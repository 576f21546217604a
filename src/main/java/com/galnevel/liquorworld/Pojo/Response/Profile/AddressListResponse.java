/*
 * Wraps the "ListAddress" array of saved addresses; the list is null when that key is missing.
 */
package com.galnevel.liquorworld.Pojo.Response.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class AddressListResponse implements Serializable {

    @SerializedName("ListAddress")
    @Expose
    private List<ListAddress> listAddress = null;

    public List<ListAddress> getListAddress() {
        return listAddress;
    }
}
