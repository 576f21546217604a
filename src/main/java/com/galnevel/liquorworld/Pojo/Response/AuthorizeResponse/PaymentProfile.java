/*
 * Describes one stored payment method: its billing details, its profile id, a CVV string, a
 * default flag, and the Payment that holds the card. Gson fills it from the reply, and the two
 * setters let callers change the default flag and the CVV afterwards.
 */
package com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentProfile implements Serializable {

    @SerializedName(value = "BillTo", alternate = "billTo")
    @Expose
    private BillTo billTo;

    @SerializedName(value = "CustomerPaymentProfileId", alternate = "customerPaymentProfileId")
    @Expose
    private String customerPaymentProfileId;

    /**
     * CvvNo has no alternate spelling, so unlike the other fields a camel-case cvvNo key is not
     * read into it.
     */
    @SerializedName("CvvNo")
    @Expose
    private String cvvNo;

    @SerializedName(value = "DefaultPaymentProfile", alternate = "defaultPaymentProfile")
    @Expose
    private boolean defaultPaymentProfile;

    @SerializedName(value = "Payment", alternate = "payment")
    @Expose
    private Payment payment;

    public BillTo getBillTo() {
        return billTo;
    }

    public String getCustomerPaymentProfileId() {
        return customerPaymentProfileId;
    }

    public String getCvvNo() {
        return cvvNo;
    }

    /**
     * The boolean getter is named getDefaultPaymentProfile rather than isDefaultPaymentProfile,
     * and the field is false when the key is absent.
     */
    public boolean getDefaultPaymentProfile() {
        return defaultPaymentProfile;
    }

    public void setDefaultPaymentProfile(boolean defaultPaymentProfile) {
        this.defaultPaymentProfile = defaultPaymentProfile;
    }

    public void setCvvNo(String cvvNo) {
        this.cvvNo = cvvNo;
    }

    public Payment getPayment() {
        return payment;
    }
}
