/*
 * Gson mapping of one Sproduct entry. It has a boxed store id, which is null when missing, and a
 * price-matched flag that has a setter but no getter in this class.
 */
package com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Sproduct implements Serializable {

    @SerializedName("StorePriceMatched")
    @Expose
    private boolean storePriceMatched;

    @SerializedName("Storeid")
    @Expose
    private Integer storeid;

    public void setStorePriceMatched(boolean storePriceMatched) {
        this.storePriceMatched = storePriceMatched;
    }

    public Integer getStoreid() {
        return storeid;
    }
}
