/*
 * Holds a review submission made of the product key PID, a review id, a rating and a text, which
 * Gson reads or writes under the @SerializedName keys. Unlike the setter-only requests beside it,
 * it has getters as well as setters.
 */
package com.galnevel.liquorworld.Pojo.Request.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductRateRequestModel implements Serializable {

    @SerializedName("PID")
    @Expose
    private int pID;

    @SerializedName("ReviewDescription")
    @Expose
    private String reviewDescription;

    /**
     * reviewID and reviewRating are ints, so both default to 0. No range is enforced on the rating
     * here, and any int is stored as given.
     */
    @SerializedName("ReviewID")
    @Expose
    private int reviewID;

    @SerializedName("ReviewRating")
    @Expose
    private int reviewRating;

    public int getPID() {
        return pID;
    }

    public void setPID(int pID) {
        this.pID = pID;
    }

    public String getReviewDescription() {
        return reviewDescription;
    }

    public void setReviewDescription(String reviewDescription) {
        this.reviewDescription = reviewDescription;
    }

    public int getReviewID() {
        return reviewID;
    }

    public void setReviewID(int reviewID) {
        this.reviewID = reviewID;
    }

    public int getReviewRating() {
        return reviewRating;
    }

    public void setReviewRating(int reviewRating) {
        this.reviewRating = reviewRating;
    }
}
