/*
 * Gson target holding a single transaction setup id string, null if the TransactionSetupID key is
 * absent.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.AddAccountResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TransactionSetup implements Serializable {

    @SerializedName("TransactionSetupID")
    @Expose
    private String transactionSetupID;

    public String getTransactionSetupID() {
        return transactionSetupID;
    }
}
