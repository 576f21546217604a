/*
 * Gson wrapper for a JSON object's ListCoupon array. The list stays null when the key is absent,
 * so check it before iterating.
 */
package com.galnevel.liquorworld.Pojo.Response.Coupons;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CouponResponse implements Serializable {

    @SerializedName("ListCoupon")
    @Expose
    private List<ListCoupon> listCoupon = null;

    public List<ListCoupon> getListCoupon() {
        return listCoupon;
    }
}
