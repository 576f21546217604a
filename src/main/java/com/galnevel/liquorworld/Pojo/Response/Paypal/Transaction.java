/*
 * Holds one transaction entry; only "TranRefId" is kept, and Gson drops every other key.
 */
package com.galnevel.liquorworld.Pojo.Response.Paypal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Transaction implements Serializable {

    /**
     * Unlike the enclosing lists, this key has no lowercase alternate, so a "tranRefId" key leaves
     * the field null.
     */
    @SerializedName("TranRefId")
    @Expose
    private String tranRefId;

    public String getTranRefId() {
        return tranRefId;
    }
}
