/*
 * Gson wrapper for one Productsuggestfuzzy entry, holding its Options list of Option objects. The
 * list is null when the key is absent.
 */
package com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Productsuggestfuzzy implements Serializable {

    @SerializedName("Options")
    @Expose
    private List<Option> options = null;

    public List<Option> getOptions() {
        return options;
    }
}
