/*
 * Gson wrapper for a Hits array of Hit entries. getHits returns the held list, or null when the
 * key is absent.
 */
package com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Hits implements Serializable {

    @SerializedName("Hits")
    @Expose
    private List<Hit> hits = null;

    public List<Hit> getHits() {
        return hits;
    }
}
