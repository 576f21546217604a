/*
 * Top of the added-accounts reply: a response code plus QueryData. Cards are reached as
 * getQueryData().getItems().getItem(), and any level of that chain can be null.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.AddedAccountsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class VantivAddedAccountsResponse implements Serializable {

    @SerializedName("ExpressResponseCode")
    @Expose
    private String expressResponseCode;

    @SerializedName("QueryData")
    @Expose
    private QueryData queryData;

    public String getExpressResponseCode() {
        return expressResponseCode;
    }

    public QueryData getQueryData() {
        return queryData;
    }
}
