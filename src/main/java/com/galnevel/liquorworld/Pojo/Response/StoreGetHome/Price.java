/*
 * Gson-mapped price range for a category, with id, display name, minimum and maximum price,
 * category id and sort number, plus a selection flag set only by client code.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price {
    @SerializedName("PriceRangeId")
    @Expose
    private Integer PriceRangeId;
    @SerializedName("PriceRange")
    @Expose
    private String PriceRangeName;
    @SerializedName("MinPrice")
    @Expose
    private String MinPrice;
    @SerializedName("MaxPrice")
    @Expose
    private String MaxPrice;
    @SerializedName("CategoryId")
    @Expose
    private Integer CategoryId;
    @SerializedName("SortNumber")
    @Expose
    private int sortNumber;

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public Integer getPriceRangeId() {
        return PriceRangeId;
    }

    public void setPriceRangeId(Integer priceRangeId) {
        PriceRangeId = priceRangeId;
    }

    public String getPriceRangeName() {
        return PriceRangeName;
    }

    public void setPriceRangeName(String priceRangeName) {
        PriceRangeName = priceRangeName;
    }

    public String getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(String minPrice) {
        MinPrice = minPrice;
    }

    public String getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        MaxPrice = maxPrice;
    }

    public Integer getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(Integer categoryId) {
        CategoryId = categoryId;
    }

    /**
     * Declared among the methods and not annotated, so it starts false on each new instance until
     * setSelected changes it.
     */
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
