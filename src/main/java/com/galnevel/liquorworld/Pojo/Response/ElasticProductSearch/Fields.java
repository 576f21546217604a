/*
 * Gson mapping of a search document's fields: a product name and a list of Sproduct entries.
 */
package com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Fields implements Serializable {

    @SerializedName("Sproduct")
    @Expose
    private List<Sproduct> sproduct = null;

    @SerializedName("ProductName")
    @Expose
    private String productName;

    public String getProductName() {
        return productName;
    }

    public List<Sproduct> getSproduct() {
        return sproduct;
    }

    /**
     * Replaces the list reference outright, so the caller's list becomes the one this object
     * holds.
     */
    public void setSproduct(List<Sproduct> sproduct) {
        this.sproduct = sproduct;
    }
}
