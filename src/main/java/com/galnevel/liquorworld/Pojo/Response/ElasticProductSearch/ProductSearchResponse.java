/*
 * Root of a search reply. Hits leads through Hit to Fields, and Suggest leads through
 * Productsuggestfuzzy and Option to Fields. Either branch is null if absent.
 */
package com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductSearchResponse implements Serializable {

    @SerializedName("Hits")
    @Expose
    private Hits hits;

    @SerializedName("Suggest")
    @Expose
    private Suggest suggest;

    public Hits getHits() {
        return hits;
    }

    public Suggest getSuggest() {
        return suggest;
    }
}
