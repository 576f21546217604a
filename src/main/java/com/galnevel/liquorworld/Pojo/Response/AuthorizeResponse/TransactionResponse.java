/*
 * Models the transaction part of a charge reply: the account type, the auth code, the reference
 * and transaction ids, a response code, and lists of errors and messages. Gson fills each field
 * from a capitalised or camel-case key. Only errors and responseCode have getters, and the rest
 * have only setters.
 */
package com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class TransactionResponse implements Serializable {

    @SerializedName(value = "AccountType", alternate = "accountType")
    @Expose
    private String accountType;

    @SerializedName(value = "AuthCode", alternate = "authCode")
    @Expose
    private String authCode;

    /**
     * Both lists stay null when their keys are absent, so getErrors() can return null rather than
     * an empty list.
     */
    @SerializedName(value = "Errors", alternate = "errors")
    @Expose
    private List<TransactionError> errors = null;

    @SerializedName(value = "Messages", alternate = "messages")
    @Expose
    private List<MessageTransaction> messages = null;

    @SerializedName(value = "RefTransID", alternate = "refTransID")
    @Expose
    private String refTransID;

    /**
     * responseCode is kept as a String, so any check against it has to be a string comparison
     * rather than a numeric one.
     */
    @SerializedName(value = "ResponseCode", alternate = "responseCode")
    @Expose
    private String responseCode;

    @SerializedName(value = "TransId", alternate = "transId")
    @Expose
    private String transId;

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public List<TransactionError> getErrors() {
        return errors;
    }

    public void setMessages(List<MessageTransaction> messages) {
        this.messages = messages;
    }

    public void setRefTransID(String refTransID) {
        this.refTransID = refTransID;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }
}
