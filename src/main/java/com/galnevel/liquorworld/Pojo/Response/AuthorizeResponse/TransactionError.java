/*
 * Holds the error text of one entry in a TransactionResponse's Errors list, read from ErrorText or
 * errorText and returned through getErrorText().
 */
package com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TransactionError implements Serializable {

    @SerializedName(value = "ErrorText", alternate = "errorText")
    @Expose
    private String errorText;

    public String getErrorText() {
        return errorText;
    }
}
