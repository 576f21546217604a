/*
 * Holds one parsed card-security-code check result: a code, a message and a validity flag.
 */
package com.galnevel.liquorworld.Pojo.Response.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CvvInfo implements Serializable {

    @SerializedName("CVVCode")
    @Expose
    private String cVVCode;

    @SerializedName("CVVMessage")
    @Expose
    private String cVVMessage;

    @SerializedName("IsValid")
    @Expose
    private boolean isValid;

    public String getcVVCode() {
        return cVVCode;
    }

    public String getcVVMessage() {
        return cVVMessage;
    }

    public boolean isValid() {
        return isValid;
    }
}
