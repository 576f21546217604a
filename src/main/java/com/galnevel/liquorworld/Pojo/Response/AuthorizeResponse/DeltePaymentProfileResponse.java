/*
 * Reads a deletion reply that carries only a Messages block, found under Messages or messages and
 * returned by getMessages().
 */
package com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DeltePaymentProfileResponse implements Serializable {

    @SerializedName(value = "Messages", alternate = "messages")
    @Expose
    private Messages messages;

    public Messages getMessages() {
        return messages;
    }
}
