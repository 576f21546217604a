/*
 * Groups a result code with a list of Message entries, forming the status block that the reply
 * types in this package embed. Both keys accept either capitalisation.
 */
package com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Messages implements Serializable {

    /**
     * The list stays null when the key is absent, so getMessage() may return null.
     */
    @SerializedName(value = "Message", alternate = "message")
    @Expose
    private List<Message> message = null;

    @SerializedName(value = "ResultCode", alternate = "resultCode")
    @Expose
    private String resultCode;

    public void setMessage(List<Message> message) {
        this.message = message;
    }

    public List<Message> getMessage() {
        return message;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }
}
