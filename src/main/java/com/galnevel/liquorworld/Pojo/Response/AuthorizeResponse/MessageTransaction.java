/*
 * Holds one code and text pair inside a TransactionResponse. It uses the same keys as Message, but
 * it offers setters and no getters.
 */
package com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MessageTransaction implements Serializable {

    @SerializedName(value = "Code", alternate = "code")
    @Expose
    private String code;

    @SerializedName(value = "Text", alternate = "text")
    @Expose
    private String text;

    public void setCode(String code) {
        this.code = code;
    }

    public void setText(String text) {
        this.text = text;
    }
}
