/*
 * Holds a parsed token and its type, each accepted under either of two key spellings.
 */
package com.galnevel.liquorworld.Pojo.Response.Paypal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GetTokenResponse implements Serializable {

    /**
     * Gson accepts "Token" or "access_token" when parsing but writes only "Token" when
     * serializing.
     */
    @SerializedName(value = "Token", alternate = "access_token")
    @Expose
    private String token;

    @SerializedName(value = "Tokentype", alternate = "token_type")
    @Expose
    private String tokentype;

    public String getToken() {
        return token;
    }

    public String getTokentype() {
        return tokentype;
    }
}
