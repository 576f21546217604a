/*
 * One saved card entry from the added-accounts reply, parsed by Gson: billing name, address, city,
 * state, zip and phone, card number fields, expiry month and year as strings, a brand, an account
 * id and a default flag. The billing, card number, expiry and default fields have setters, so a
 * parsed entry can be edited in place. PaymentAccountID, PaymentBrand and TruncatedCardNumber have
 * none and are filled only by Gson's field writes.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.AddedAccountsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class VantivCardItem implements Serializable {

    @SerializedName("BillingAddress1")
    @Expose
    private String billingAddress1;

    @SerializedName("BillingCity")
    @Expose
    private String billingCity;

    @SerializedName("BillingName")
    @Expose
    private String billingName;

    @SerializedName("BillingPhone")
    @Expose
    private String billingPhone;

    @SerializedName("BillingState")
    @Expose
    private String billingState;

    @SerializedName("BillingZipcode")
    @Expose
    private String billingZipcode;

    /**
     * CardNo and TruncatedCardNumber are separate keys; nothing here derives one from the other.
     */
    @SerializedName("CardNo")
    @Expose
    private String cardNo;

    /**
     * Expiry month and year stay strings; nothing here parses them, checks their range or compares
     * them with the current date.
     */
    @SerializedName("ExpirationMonth")
    @Expose
    private String expirationMonth;

    @SerializedName("ExpirationYear")
    @Expose
    private String expirationYear;

    /**
     * Defaults to false when the key is absent; nothing here ensures that only one item in a list
     * is marked as default.
     */
    @SerializedName("IsDefaultPaymentProfile")
    @Expose
    private boolean isDefaultPaymentProfile;

    @SerializedName("PaymentAccountID")
    @Expose
    private String paymentAccountID;

    @SerializedName("PaymentBrand")
    @Expose
    private String paymentBrand;

    @SerializedName("TruncatedCardNumber")
    @Expose
    private String truncatedCardNumber;

    public void setBillingAddress1(String billingAddress1) {
        this.billingAddress1 = billingAddress1;
    }

    public String getBillingAddress1() {
        return billingAddress1;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }

    public String getBillingName() {
        return billingName;
    }

    public void setBillingPhone(String billingPhone) {
        this.billingPhone = billingPhone;
    }

    public String getBillingPhone() {
        return billingPhone;
    }

    public void setBillingState(String billingState) {
        this.billingState = billingState;
    }

    public String getBillingState() {
        return billingState;
    }

    public void setBillingZipcode(String billingZipcode) {
        this.billingZipcode = billingZipcode;
    }

    public String getBillingZipcode() {
        return billingZipcode;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    /**
     * Named without the is prefix that the field and its getter carry, so a search for
     * setIsDefaultPaymentProfile finds nothing; it writes the field directly.
     */
    public void setDefaultPaymentProfile(boolean defaultPaymentProfile) {
        this.isDefaultPaymentProfile = defaultPaymentProfile;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public boolean isDefaultPaymentProfile() {
        return isDefaultPaymentProfile;
    }

    /**
     * This getter and the next two read fields that have no setter.
     */
    public String getPaymentAccountID() {
        return paymentAccountID;
    }

    public String getPaymentBrand() {
        return paymentBrand;
    }

    public String getTruncatedCardNumber() {
        return truncatedCardNumber;
    }
}
