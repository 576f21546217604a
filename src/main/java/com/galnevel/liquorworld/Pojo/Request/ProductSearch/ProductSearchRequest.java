/*
 * Carries a search word and a store id, which Gson sends under the keys SearchWord and StoreId.
 * The two setters are its only methods, and a null value is left out under Gson's default
 * settings.
 */
package com.galnevel.liquorworld.Pojo.Request.ProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductSearchRequest implements Serializable {

    @SerializedName("SearchWord")
    @Expose
    private String searchWord;

    @SerializedName("StoreId")
    @Expose
    private Integer storeId;

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }
}
