/*
 * Gson mapping of one cart line: product id, name, image, size, two quantities and display price
 * strings. Only quantityOrdered has a setter, so a caller can change the ordered amount on a
 * parsed line while Quantity keeps its server value.
 */
package com.galnevel.liquorworld.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Item implements Serializable {

    /**
     * Both quantities are primitive ints, so a missing Quantity or QuantityOrdered reads as 0.
     */
    @SerializedName("Quantity")
    @Expose
    private int quantity;

    @SerializedName("QuantityOrdered")
    @Expose
    private int quantityOrdered;

    public int getQuantity() {
        return quantity;
    }

    public int getQuantityOrdered() {
        return quantityOrdered;
    }

    public void setQuantityOrdered(int quantityOrdered) {
        this.quantityOrdered = quantityOrdered;
    }

    @SerializedName("ProductId")
    @Expose
    private int productId;

    public int getProductId() {
        return productId;
    }

    @SerializedName("ProductName")
    @Expose
    private String productName;

    public String getProductName() {
        return productName;
    }

    @SerializedName("ProductImg")
    @Expose
    private String productImg;

    public String getProductImg() {
        return productImg;
    }

    @SerializedName("Size")
    @Expose
    private String size;

    public String getSize() {
        return size;
    }

    /**
     * Prices arrive only as display strings, with no numeric price here. Changing quantityOrdered
     * does not update TotalPriceDisplay.
     */
    @SerializedName("PriceDisplay")
    @Expose
    private String priceDisplay;

    public String getPriceDisplay() {
        return priceDisplay;
    }

    @SerializedName("TotalPriceDisplay")
    @Expose
    private String totalPriceDisplay;

    public String getTotalPriceDisplay() {
        return totalPriceDisplay;
    }
}
