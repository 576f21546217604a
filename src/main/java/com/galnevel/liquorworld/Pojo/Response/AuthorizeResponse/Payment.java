/*
 * Wraps the CreditCard of a payment profile, read from CreditCard or creditCard. getCreditCard()
 * returns it, and it is null when the key is absent.
 */
package com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Payment implements Serializable {

    @SerializedName(value = "CreditCard", alternate = "creditCard")
    @Expose
    private CreditCard creditCard;

    public CreditCard getCreditCard() {
        return creditCard;
    }
}
