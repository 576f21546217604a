/*
 * Holds a product's parsed rating outcome: its id, the average rating, the total review count and
 * a success message.
 */
package com.galnevel.liquorworld.Pojo.Response.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductRatingResponse implements Serializable {

    @SerializedName("PId")
    @Expose
    private int pId;

    @SerializedName("RatingAverage")
    @Expose
    private float ratingAverage;

    @SerializedName("ReviewTotalCount")
    @Expose
    private int reviewTotalCount;

    @SerializedName("SuccessMessage")
    @Expose
    private String successMessage;

    public int getpId() {
        return pId;
    }

    public float getRatingAverage() {
        return ratingAverage;
    }

    public int getReviewTotalCount() {
        return reviewTotalCount;
    }

    public String getSuccessMessage() {
        return successMessage;
    }
}
