/*
 * Holds one product from a search result list: id, sort number, name, image, display price, cart
 * count, favourite flag, rating and review count. The cart count, favourite flag, rating and
 * review count have setters, so these four can be updated in place after parsing; the rest stay as
 * read.
 */
package com.galnevel.liquorworld.Pojo.Response.ProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Product implements Serializable {

    @SerializedName("InCart")
    @Expose
    private int inCart;

    @SerializedName("IsFavorite")
    @Expose
    private boolean isFavorite;

    @SerializedName("ProductId")
    @Expose
    private int productId;

    @SerializedName("Rating")
    @Expose
    private float rating;

    @SerializedName("ReviewCount")
    @Expose
    private int reviewCount;

    @SerializedName("SortNumber")
    @Expose
    private int sortNumber;

    @SerializedName("ProductName")
    @Expose
    private String productName;

    @SerializedName("ProductImg")
    @Expose
    private String productImg;

    @SerializedName("PriceDisplay")
    @Expose
    private String priceDisplay;

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getPriceDisplay() {
        return priceDisplay;
    }

    public int getInCart() {
        return inCart;
    }

    public boolean getIsFavorite() {
        return isFavorite;
    }

    public float getRating() {
        return rating;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    /**
     * Overwrites the count read from "InCart" with no range check, so negative values are kept.
     */
    public void setInCart(int inCart) {
        this.inCart = inCart;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getProductId() {
        return productId;
    }

    /**
     * Replaces the parsed rating independently of reviewCount.
     */
    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public int getSortNumber() {
        return sortNumber;
    }
}
