/*
 * Gson wrapper for the Suggest object, holding a list of Productsuggestfuzzy entries. Callers go
 * through each entry's options to reach Fields and must null-check the list first.
 */
package com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Suggest implements Serializable {

    @SerializedName("Productsuggestfuzzy")
    @Expose
    private List<Productsuggestfuzzy> productsuggestfuzzy = null;

    public List<Productsuggestfuzzy> getProductsuggestfuzzy() {
        return productsuggestfuzzy;
    }
}
