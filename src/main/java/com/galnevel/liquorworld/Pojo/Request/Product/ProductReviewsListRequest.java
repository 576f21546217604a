/*
 * Requests one page of reviews for the product keyed PID, with a page number and a page size. Gson
 * sends each field under its @SerializedName key, and getters read each value back.
 */
package com.galnevel.liquorworld.Pojo.Request.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductReviewsListRequest implements Serializable {

    @SerializedName("PID")
    @Expose
    private int pID;

    /**
     * All three fields are ints, so unset values go out as 0 rather than being omitted.
     */
    @SerializedName("PageNumber")
    @Expose
    private int pageNumber;

    @SerializedName("PageSize")
    @Expose
    private int pageSize;

    public int getPID() {
        return pID;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPID(int pID) {
        this.pID = pID;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
