/*
 * Read-only Gson mapping of a JSON object that carries an action string, seven numbered credential
 * strings, a live flag, a payment type id and a user profile id. Gson fills the fields by
 * reflection during parsing, and the class offers getters only, so callers cannot change a parsed
 * instance through its methods.
 */
package com.galnevel.liquorworld.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CartPaymentItemUser implements Serializable {

    @SerializedName("Action")
    @Expose
    private String action;

    /**
     * Credential1 to Credential7 map one-to-one to their numbered JSON keys, and each stays null
     * when its key is missing.
     */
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

    @SerializedName("Credential7")
    @Expose
    private String credential7;

    /**
     * This flag is a primitive, so a missing or JSON-null IsLive leaves it false. Its getter is
     * isLive, not getIsLive.
     */
    @SerializedName("IsLive")
    @Expose
    private boolean isLive;

    /**
     * A missing PaymentTypeId leaves 0, and that cannot be told apart from a 0 the server actually
     * sent.
     */
    @SerializedName("PaymentTypeId")
    @Expose
    private int paymentTypeId;

    @SerializedName("UserProfileId")
    @Expose
    private String userProfileId;

    public String getAction() {
        return action;
    }

    public String getCredential1() {
        return credential1;
    }

    public String getCredential2() {
        return credential2;
    }

    public String getCredential3() {
        return credential3;
    }

    public String getCredential4() {
        return credential4;
    }

    public String getCredential5() {
        return credential5;
    }

    public String getCredential6() {
        return credential6;
    }

    public String getCredential7() {
        return credential7;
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
}
