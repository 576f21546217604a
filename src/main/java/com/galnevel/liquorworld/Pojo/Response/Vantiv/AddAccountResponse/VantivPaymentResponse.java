/*
 * Gson target for an account-add reply: a response code string and two nested objects, a
 * transaction setup and a payment action.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.AddAccountResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class VantivPaymentResponse implements Serializable {

    @SerializedName("ExpressResponseCode")
    @Expose
    private String expressResponseCode;

    @SerializedName("TransactionSetup")
    @Expose
    private TransactionSetup transactionSetup;

    /**
     * Gson fills this field from either the VantivResponsePaymentAction key or the PaymentAccount
     * key. If both appear, the one read last wins, and writing JSON uses the first name.
     */
    @SerializedName(value = "VantivResponsePaymentAction", alternate = "PaymentAccount")
    @Expose
    private VantivResponsePaymentAction vantivResponsePaymentAction;

    public String getExpressResponseCode() {
        return expressResponseCode;
    }

    public TransactionSetup getTransactionSetup() {
        return transactionSetup;
    }

    public VantivResponsePaymentAction getVantivResponsePaymentAction() {
        return vantivResponsePaymentAction;
    }
}
