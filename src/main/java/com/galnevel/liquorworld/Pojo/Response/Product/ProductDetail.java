/*
 * Holds a full parsed product record: deal data, cart and stock counts, flags, numeric prices with
 * matching display strings, and identifying text such as name, SKU, size and UPC. Every field
 * stays as parsed except the favourite flag, which setFavorite can change. Primitives left out of
 * the JSON default to zero or false.
 */
package com.galnevel.liquorworld.Pojo.Response.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductDetail implements Serializable {

    @SerializedName("DealId")
    @Expose
    private int dealId;

    @SerializedName("DealInventory")
    @Expose
    private int dealInventory;

    @SerializedName("DealInventoryMessage")
    @Expose
    private String dealInventoryMessage;

    @SerializedName("InCart")
    @Expose
    private int inCart;

    @SerializedName("Inventory")
    @Expose
    private int inventory;

    @SerializedName("IsBottleLimitAtRetail")
    @Expose
    private boolean isBottleLimitAtRetail;

    @SerializedName("IsFavorite")
    @Expose
    private boolean isFavorite;

    @SerializedName("IsUnLimited")
    @Expose
    private boolean isUnLimited;

    /**
     * This numeric price and OfferPriceDisplay come from separate keys, and nothing here derives
     * one from the other.
     */
    @SerializedName("OfferPrice")
    @Expose
    private double offerPrice;

    @SerializedName("OfferPriceDisplay")
    @Expose
    private String offerPriceDisplay;

    @SerializedName("Price")
    @Expose
    private double price;

    @SerializedName("PriceDisplay")
    @Expose
    private String priceDisplay;

    @SerializedName("ProductImg")
    @Expose
    private String productImg;

    @SerializedName("ProductName")
    @Expose
    private String productName;

    @SerializedName("SKU")
    @Expose
    private String sKU;

    @SerializedName("Size")
    @Expose
    private String size;

    @SerializedName("UPC")
    @Expose
    private String uPC;

    public int getDealId() {
        return dealId;
    }

    public int getDealInventory() {
        return dealInventory;
    }

    public String getDealInventoryMessage() {
        return dealInventoryMessage;
    }

    /**
     * The class's only setter; it changes this local copy only.
     */
    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public int getInCart() {
        return inCart;
    }

    public int getInventory() {
        return inventory;
    }

    public boolean isBottleLimitAtRetail() {
        return isBottleLimitAtRetail;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isUnLimited() {
        return isUnLimited;
    }

    public double getOfferPrice() {
        return offerPrice;
    }

    public String getOfferPriceDisplay() {
        return offerPriceDisplay;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceDisplay() {
        return priceDisplay;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getSKU() {
        return sKU;
    }

    public String getSize() {
        return size;
    }

    public String getUPC() {
        return uPC;
    }
}
