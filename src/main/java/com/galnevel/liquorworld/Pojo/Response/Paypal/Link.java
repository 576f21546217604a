/*
 * Holds one link entry whose href is read from either "Href" or "href".
 */
package com.galnevel.liquorworld.Pojo.Response.Paypal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Link implements Serializable {

    /**
     * Gson writes this field under "Href" when serializing.
     */
    @SerializedName(value = "Href", alternate = "href")
    @Expose
    private String href;

    public String getHref() {
        return href;
    }
}
