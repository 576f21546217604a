/*
 * Holds a parsed page of product reviews and a total review count that is read from its own key,
 * not computed from the list.
 */
package com.galnevel.liquorworld.Pojo.Response.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ProductReviewsResposeModel implements Serializable {

    @SerializedName("ProductReviewList")
    @Expose
    private List<UserReviewModel> productReviewList = null;

    @SerializedName("ReviewTotalCount")
    @Expose
    private int reviewTotalCount;

    public List<UserReviewModel> getProductReviewList() {
        return productReviewList;
    }

    public int getReviewTotalCount() {
        return reviewTotalCount;
    }
}
