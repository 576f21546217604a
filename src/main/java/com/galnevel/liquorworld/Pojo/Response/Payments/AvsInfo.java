/*
 * Holds one parsed address-verification result: a message, a code and a validity flag.
 */
package com.galnevel.liquorworld.Pojo.Response.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AvsInfo implements Serializable {

    @SerializedName("AVSMessage")
    @Expose
    private String aVSMessage;

    @SerializedName("AvsCode")
    @Expose
    private String avsCode;

    @SerializedName("IsValid")
    @Expose
    private boolean isValid;

    public String getaVSMessage() {
        return aVSMessage;
    }

    public String getAvsCode() {
        return avsCode;
    }

    public boolean isValid() {
        return isValid;
    }
}
