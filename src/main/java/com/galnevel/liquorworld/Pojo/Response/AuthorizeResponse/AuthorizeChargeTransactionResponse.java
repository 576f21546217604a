/*
 * Models the reply to a charge as a Messages block, a reference id and a TransactionResponse, each
 * of which Gson reads from either a capitalised or a camel-case key. Getters expose the messages
 * and the transaction result, while refId has only a setter.
 */
package com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AuthorizeChargeTransactionResponse implements Serializable {

    /**
     * The alternate name lets one class parse both key spellings. If both spellings appear in one
     * object, Gson keeps the last one it reads.
     */
    @SerializedName(value = "Messages", alternate = "messages")
    @Expose
    private Messages messages;

    @SerializedName(value = "RefId", alternate = "refId")
    @Expose
    private String refId;

    @SerializedName(value = "TransactionResponse", alternate = "transactionResponse")
    @Expose
    private TransactionResponse transactionResponse;

    public void setMessages(Messages messages) {
        this.messages = messages;
    }

    public Messages getMessages() {
        return messages;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setTransactionResponse(TransactionResponse transactionResponse) {
        this.transactionResponse = transactionResponse;
    }

    public TransactionResponse getTransactionResponse() {
        return transactionResponse;
    }
}
