/*
 * Wraps the "PaymentItem" array; the list is null, not empty, when that key is missing, and
 * getPaymentItem returns it directly.
 */
package com.galnevel.liquorworld.Pojo.Response.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PaymentItemListResponse implements Serializable {

    @SerializedName("PaymentItem")
    @Expose
    private List<PaymentItem> paymentItem = null;

    public List<PaymentItem> getPaymentItem() {
        return paymentItem;
    }
}
