/*
 * Gson-mapped product category used as a filter source: besides id, name, images, sort number and
 * two optional flags, it nests lists of Size, Type (each with Varietal children), Price and
 * Country (each with Region children). Each of the four list getters replaces a null field with a
 * new empty list and keeps it, so callers may iterate or add without null checks and see their
 * changes on later calls. The setters store whatever reference they get, including null, which the
 * next getter call turns back into an empty list.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreFilter {

    @SerializedName("CategoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;
    @SerializedName("ProductImageDefault")
    @Expose
    private String productImageDefault;
    @SerializedName("CategoryBanner")
    @Expose
    private String categoryBanner;
    @SerializedName("CategoryIcon")
    @Expose
    private String categoryIcon;
    @SerializedName("ListSize")
    @Expose
    private List<Size> listSize = null;
    @SerializedName("ListType")
    @Expose
    private List<Type> listType = null;
    @SerializedName("ListPrice")
    @Expose
    private List<Price> listPrice = null;

    @SerializedName("SortNumber")
    @Expose
    private int sortNumber;

    @SerializedName("IsInstock")
    @Expose
    private Boolean isInstock;

    @SerializedName("IsClubPrice")
    @Expose
    private Boolean isClubPrice;

    @SerializedName("ListCountries")
    @Expose
    private List<Country> listCountries = null;

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProductImageDefault() {
        return productImageDefault;
    }

    public void setProductImageDefault(String productImageDefault) {
        this.productImageDefault = productImageDefault;
    }

    public String getCategoryBanner() {
        return categoryBanner;
    }

    public void setCategoryBanner(String categoryBanner) {
        this.categoryBanner = categoryBanner;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public List<Price> getListPrice() {
        if (listPrice == null) {
            listPrice = new ArrayList<>();
        }
        return listPrice;
    }

    public void setListPrice(List<Price> listPrice) {
        this.listPrice = listPrice;
    }

    public List<Size> getListSize() {
        if (listSize == null) {
            listSize = new ArrayList<>();
        }
        return listSize;
    }

    public void setListSize(List<Size> listSize) {
        this.listSize = listSize;
    }

    public List<Type> getListType() {
        if (listType == null) {
            // Same lazy creation as the other list getters; the explicit type argument makes no
            // difference to the result.
            listType = new ArrayList<Type>();
        }
        return listType;
    }

    public void setListType(List<Type> listType) {
        this.listType = listType;
    }

    public Boolean getIsInstock() {
        return isInstock;
    }

    public void setIsInstock(Boolean isInstock) {
        this.isInstock = isInstock;
    }

    public Boolean getIsClubPrice() {
        return isClubPrice;
    }

    public void setIsClubPrice(Boolean isClubPrice) {
        this.isClubPrice = isClubPrice;
    }

    public List<Country> getListCountries() {
        if (listCountries == null) {
            listCountries = new ArrayList<>();
        }
        return listCountries;
    }

    public void setListCountries(List<Country> listCountries) {
        this.listCountries = listCountries;
    }
}
