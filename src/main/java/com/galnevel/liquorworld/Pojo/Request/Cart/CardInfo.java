/*
 * Wraps one AuthorizeChargeTransactionResponse under the JSON key "TransactionResponse", with a
 * setter to store it and a getter to read it back.
 */
package com.galnevel.liquorworld.Pojo.Request.Cart;

import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.AuthorizeChargeTransactionResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CardInfo implements Serializable {

    /**
     * Null until setTransactionResponse runs; until then getTransactionResponse returns null and
     * Gson's default settings omit the key.
     */
    @SerializedName("TransactionResponse")
    @Expose
    private AuthorizeChargeTransactionResponse transactionResponse;

    public void setTransactionResponse(AuthorizeChargeTransactionResponse transactionResponse) {
        this.transactionResponse = transactionResponse;
    }

    public AuthorizeChargeTransactionResponse getTransactionResponse() {
        return transactionResponse;
    }
}
