/*
 * Gson wrapper for one suggestion option. Like Hit, it carries only a Fields object, which is null
 * when the key is missing.
 */
package com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Option implements Serializable {

    @SerializedName("Fields")
    @Expose
    private Fields fields;

    public Fields getFields() {
        return fields;
    }
}
