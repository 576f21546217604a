/*
 * Holds a parsed page of Recipe entries and a total count that is read from its own key.
 */
package com.galnevel.liquorworld.Pojo.Response.Receipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;

public class ReceipeResponse implements Serializable {

    @SerializedName("ListRecipe")
    @Expose
    private List<Recipe> listRecipe = null;

    @SerializedName("TotalCount")
    @Expose
    private int totalCount;

    public List<Recipe> getListRecipe() {
        return listRecipe;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
