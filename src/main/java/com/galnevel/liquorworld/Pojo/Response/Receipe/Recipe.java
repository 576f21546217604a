/*
 * Holds a recipe id, name and image as parsed, with no setters.
 */
package com.galnevel.liquorworld.Pojo.Response.Receipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the recipe list (ReceipeResponse "ListRecipe").
 */
public class Recipe implements Serializable {

    @SerializedName("RecipeId")
    @Expose
    private int recipeId;

    @SerializedName("RecipeName")
    @Expose
    private String recipeName;

    @SerializedName("RecipeImage")
    @Expose
    private String recipeImage;

    public int getRecipeId() {
        return recipeId;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public String getRecipeImage() {
        return recipeImage;
    }
}
