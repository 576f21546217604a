/*
 * Holds a full parsed recipe: name, image, description, ingredients and directions, all as plain
 * strings with no setters.
 */
package com.galnevel.liquorworld.Pojo.Response.Receipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReceipeDetailResponse implements Serializable {

    @SerializedName("RecipeName")
    @Expose
    private String recipeName;

    @SerializedName("RecipeImage")
    @Expose
    private String recipeImage;

    @SerializedName("RecipeDescription")
    @Expose
    private String recipeDescription;

    /**
     * Ingredients and directions are each a single string, not a list; any splitting into lines or
     * items happens outside this class.
     */
    @SerializedName("Ingredients")
    @Expose
    private String ingredients;

    @SerializedName("Directions")
    @Expose
    private String directions;

    public String getRecipeName() {
        return recipeName;
    }

    public String getRecipeImage() {
        return recipeImage;
    }

    public String getRecipeDescription() {
        return recipeDescription;
    }

    public String getIngredients() {
        return ingredients;
    }

    public String getDirections() {
        return directions;
    }
}
