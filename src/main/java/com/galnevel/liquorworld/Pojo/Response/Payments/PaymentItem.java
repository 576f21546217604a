/*
 * Describes one stored payment method as Gson reads it: lists of address and card-code check
 * results, six credential strings, default and live flags, a payment type id and a user profile
 * id. The two lists, the six credentials and the profile id can be overwritten through setters
 * after parsing; the flags and the type id keep whatever Gson read. The list getters return the
 * stored references themselves, so changes made through them land in this object.
 */
package com.galnevel.liquorworld.Pojo.Response.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

public class PaymentItem implements Serializable {

    @SerializedName("AVSInfo")
    @Expose
    private List<AvsInfo> aVSInfo = null;

    @SerializedName("CVVInfo")
    @Expose
    private List<CvvInfo> cVVInfo = null;

    @SerializedName("Credential1")
    @Expose
    private String credential1;

    @SerializedName("Credential2")
    @Expose
    private String credential2;

    @SerializedName("Credential3")
    @Expose
    private String credential3;

    @SerializedName("Credential4")
    @Expose
    private String credential4;

    @SerializedName("Credential5")
    @Expose
    private String credential5;

    @SerializedName("Credential6")
    @Expose
    private String credential6;

    @SerializedName("IsDefault")
    @Expose
    private boolean isDefault;

    @SerializedName("IsLive")
    @Expose
    private boolean isLive;

    @SerializedName("PaymentTypeId")
    @Expose
    private int paymentTypeId;

    @SerializedName("UserProfileId")
    @Expose
    private String userProfileId;

    public List<AvsInfo> getaVSInfo() {
        return aVSInfo;
    }

    public void setaVSInfo(List<AvsInfo> aVSInfo) {
        // Replaces the list reference outright; passing null clears it.
        this.aVSInfo = aVSInfo;
    }

    public List<CvvInfo> getcVVInfo() {
        return cVVInfo;
    }

    public void setcVVInfo(List<CvvInfo> cVVInfo) {
        this.cVVInfo = cVVInfo;
    }

    public String getCredential1() {
        return credential1;
    }

    /**
     * The credential setters declare the cipher exceptions the checkout screen catches when it
     * copies credentials (ActivityCartDetail.getVantivCredentials); the values are kept as given.
     */
    public void setCredential1(String credential1) throws NoSuchPaddingException, NoSuchAlgorithmException {
        // Plain assignment; nothing in this body can raise the declared exceptions.
        this.credential1 = credential1;
    }

    public String getCredential2() {
        return credential2;
    }

    public void setCredential2(String credential2) throws NoSuchPaddingException, NoSuchAlgorithmException {
        this.credential2 = credential2;
    }

    public String getCredential3() {
        return credential3;
    }

    public void setCredential3(String credential3) throws NoSuchPaddingException, NoSuchAlgorithmException {
        this.credential3 = credential3;
    }

    public String getCredential4() {
        return credential4;
    }

    public void setCredential4(String credential4) throws NoSuchPaddingException, NoSuchAlgorithmException {
        this.credential4 = credential4;
    }

    public String getCredential5() {
        return credential5;
    }

    public void setCredential5(String credential5) throws NoSuchPaddingException, NoSuchAlgorithmException {
        this.credential5 = credential5;
    }

    public String getCredential6() {
        return credential6;
    }

    public void setCredential6(String credential6) throws NoSuchPaddingException, NoSuchAlgorithmException {
        this.credential6 = credential6;
    }

    /**
     * The getter is named getIsDefault rather than isDefault; Gson binds by field, so the getter
     * name has no effect on parsing.
     */
    public boolean getIsDefault() {
        return isDefault;
    }

    public boolean isLive() {
        return isLive;
    }

    public int getPaymentTypeId() {
        return paymentTypeId;
    }

    public String getUserProfileId() {
        return userProfileId;
    }

    /**
     * Overwrites the profile id that was read from the JSON.
     */
    public void setUserProfileId(String userProfileId) {
        this.userProfileId = userProfileId;
    }
}
