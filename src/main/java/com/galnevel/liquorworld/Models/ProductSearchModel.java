/*
 * Holds one product query; Gson writes each @Expose field under its SerializedName key, so
 * changing a key changes what the server receives. Paging defaults to page 1 of 20 items and every
 * flag starts false, so a fresh model asks for the first 20 products with no flag set. Callers
 * such as the favourites tab change only the fields they need.
 */
package com.galnevel.liquorworld.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The product list query (Product/ProductGetList): keyword, category, paging, the stock, club,
 * featured and favourite flags and the filter id lists ("2,5," style strings). It travels as JSON
 * under "FilterModel" between the results and filter screens, and the server echoes it back inside
 * ProductGetListResponse. Strings start empty, so the filter screen can compare and append to them.
 */
public class ProductSearchModel implements Serializable {

    @SerializedName("KeyWord")
    @Expose
    private String keyWord = "";

    @SerializedName("CategoryId")
    @Expose
    private String categoryId = "";

    /**
     * Pages count from 1, which is the default.
     */
    @SerializedName("PageNumber")
    @Expose
    private int pageNumber = 1;

    /**
     * Defaults to 20; the favourites tab sets 0 to get its whole list.
     */
    @SerializedName("PageSize")
    @Expose
    private int pageSize = 20;

    /**
     * The four flags are primitives that default to false and are always written, so an unset flag
     * goes out as false rather than being left out.
     */
    @SerializedName("IsClub")
    @Expose
    private boolean isClub;

    @SerializedName("IsStock")
    @Expose
    private boolean isStock;

    @SerializedName("FeatureProduct")
    @Expose
    private boolean featureProduct;

    @SerializedName("Favorite")
    @Expose
    private boolean favorite;

    /**
     * The filter id lists default to empty strings, which are sent as "" rather than null.
     */
    @SerializedName("RegionId")
    @Expose
    private String regionId = "";

    @SerializedName("TypeId")
    @Expose
    private String typeId = "";

    @SerializedName("VaritalId")
    @Expose
    private String varitalId = "";

    @SerializedName("CountryId")
    @Expose
    private String countryId = "";

    @SerializedName("SizeId")
    @Expose
    private String sizeId = "";

    /**
     * The field is priceId but its JSON key is PriceRangeId; getPriceId and setPriceId go with the
     * field name.
     */
    @SerializedName("PriceRangeId")
    @Expose
    private String priceId = "";

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean getIsClub() {
        return isClub;
    }

    public void setIsClub(boolean isClub) {
        this.isClub = isClub;
    }

    public boolean getIsStock() {
        return isStock;
    }

    public void setIsStock(boolean isStock) {
        this.isStock = isStock;
    }

    public boolean isFeatureProduct() {
        return featureProduct;
    }

    public void setFeatureProduct(boolean featureProduct) {
        this.featureProduct = featureProduct;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getVaritalId() {
        return varitalId;
    }

    public void setVaritalId(String varitalId) {
        this.varitalId = varitalId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getSizeId() {
        return sizeId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }
}
