/*
 * Read-only Gson mapping of one coupon with a code, title, description and expiry date, all kept
 * as strings.
 */
package com.galnevel.liquorworld.Pojo.Response.Coupons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListCoupon implements Serializable {

    @SerializedName("CouponCode")
    @Expose
    private String couponCode;

    @SerializedName("CouponTitle")
    @Expose
    private String couponTitle;

    @SerializedName("CouponDescription")
    @Expose
    private String couponDescription;

    /**
     * ExpiryDate is never parsed into a date here, so callers that compare dates convert it
     * themselves. It is null when the key is missing.
     */
    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
