/*
 * Read-only Gson mapping of a reply holding a favorite status flag, which is false when absent,
 * and a boxed product id that can be null.
 */
package com.galnevel.liquorworld.Pojo.Response.Favorite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FavoriteProductUpdateResponse implements Serializable {

    @SerializedName("FavoriteStatus")
    @Expose
    private boolean favoriteStatus;

    @SerializedName("ProductId")
    @Expose
    private Integer productId;

    public boolean getFavoriteStatus() {
        return favoriteStatus;
    }

    public Integer getProductId() {
        return productId;
    }
}
