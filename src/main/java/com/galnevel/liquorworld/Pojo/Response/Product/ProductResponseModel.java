/*
 * Holds a parsed product page reply: a nested ProductDetail, text attributes such as category,
 * country, region, type and varietal, the description, review data and rating figures. Gson builds
 * the nested objects and lists from their own classes, and each stays null when its key is
 * missing.
 */
package com.galnevel.liquorworld.Pojo.Response.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ProductResponseModel implements Serializable {

    @SerializedName("Category")
    @Expose
    private String category;

    @SerializedName("Country")
    @Expose
    private String country;

    @SerializedName("Product")
    @Expose
    private ProductDetail product;

    @SerializedName("ProductDescription")
    @Expose
    private String productDescription;

    @SerializedName("ProductReviewList")
    @Expose
    private List<UserReviewModel> productReviewList = null;

    @SerializedName("RatingAverage")
    @Expose
    private float ratingAverage;

    @SerializedName("RatingSummary")
    @Expose
    private List<RatingSummary> ratingSummary = null;

    @SerializedName("Region")
    @Expose
    private String region;

    @SerializedName("ReviewTotalCount")
    @Expose
    private int reviewTotalCount;

    @SerializedName("Type")
    @Expose
    private String type;

    @SerializedName("UserReview")
    @Expose
    private UserReviewModel userReview;

    @SerializedName("Varietal")
    @Expose
    private String varietal;

    public String getCategory() {
        return category;
    }

    public String getCountry() {
        return country;
    }

    public ProductDetail getProduct() {
        return product;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public List<UserReviewModel> getProductReviewList() {
        return productReviewList;
    }

    public float getRatingAverage() {
        return ratingAverage;
    }

    public List<RatingSummary> getRatingSummary() {
        return ratingSummary;
    }

    public String getRegion() {
        return region;
    }

    public int getReviewTotalCount() {
        return reviewTotalCount;
    }

    public String getType() {
        return type;
    }

    public UserReviewModel getUserReview() {
        return userReview;
    }

    public String getVarietal() {
        return varietal;
    }
}
