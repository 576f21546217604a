/*
 * Holds one parsed page of product search results: the product list, minimum and maximum price
 * bounds, the search model sent back, and a total count. The search model and total count can be
 * replaced after parsing; the list and price bounds cannot.
 */
package com.galnevel.liquorworld.Pojo.Response.ProductSearch;

import com.galnevel.liquorworld.Models.ProductSearchModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ProductGetListResponse implements Serializable {

    @SerializedName("ListProduct")
    @Expose
    private List<Product> listProduct = null;

    @SerializedName("MaximumPrice")
    @Expose
    private int maximumPrice;

    @SerializedName("MinimumPrice")
    @Expose
    private int minimumPrice;

    @SerializedName("ProductSearchModel")
    @Expose
    private ProductSearchModel productSearchModel;

    @SerializedName("TotalCount")
    @Expose
    private int totalCount;

    public List<Product> getListProduct() {
        return listProduct;
    }

    public int getMaximumPrice() {
        return maximumPrice;
    }

    public int getMinimumPrice() {
        return minimumPrice;
    }

    public ProductSearchModel getProductSearchModel() {
        return productSearchModel;
    }

    public void setProductSearchModel(ProductSearchModel productSearchModel) {
        this.productSearchModel = productSearchModel;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
