/*
 * Root of the query reply. Callers walk getResponse, getReportingData, getItems, then getItem, and
 * any step is null when its JSON key is missing.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.QueryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class VantivQueryReponse implements Serializable {

    @SerializedName("Response")
    @Expose
    private QueryResponseBody response;

    public QueryResponseBody getResponse() {
        return response;
    }
}
