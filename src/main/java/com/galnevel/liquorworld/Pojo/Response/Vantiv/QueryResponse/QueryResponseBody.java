/*
 * Gson model for the query reply's "Response" object. It holds the ExpressResponseCode string and
 * the ReportingData wrapper. There are no setters, so values come only from deserialization, and a
 * missing key leaves its field null.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.QueryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class QueryResponseBody implements Serializable {

    @SerializedName("ExpressResponseCode")
    @Expose
    private String expressResponseCode;

    @SerializedName("ReportingData")
    @Expose
    private ReportingData reportingData;

    public String getExpressResponseCode() {
        return expressResponseCode;
    }

    public ReportingData getReportingData() {
        return reportingData;
    }
}
