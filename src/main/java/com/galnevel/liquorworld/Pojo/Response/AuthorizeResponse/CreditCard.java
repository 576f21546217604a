/*
 * Holds the card fields of a payment profile: the number, expiration date, issuer number and card
 * type. Gson reads each from a capitalised or camel-case key, and getters return them.
 */
package com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CreditCard implements Serializable {

    /**
     * All four fields are Strings, so the number and date come back exactly as the JSON text gives
     * them, with no parsing or masking done here.
     */
    @SerializedName(value = "CardNumber", alternate = "cardNumber")
    @Expose
    private String cardNumber;

    @SerializedName(value = "ExpirationDate", alternate = "expirationDate")
    @Expose
    private String expirationDate;

    @SerializedName(value = "IssuerNumber", alternate = "issuerNumber")
    @Expose
    private String issuerNumber;

    @SerializedName(value = "CardType", alternate = "cardType")
    @Expose
    private String cardType;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getIssuerNumber() {
        return issuerNumber;
    }

    public String getCardType() {
        return cardType;
    }
}
