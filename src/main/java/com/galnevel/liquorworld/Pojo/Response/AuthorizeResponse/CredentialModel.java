/*
 * Holds a customer profile id, which Gson writes under CustomerProfileId.
 */
package com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CredentialModel implements Serializable {

    @SerializedName("CustomerProfileId")
    @Expose
    private String customerProfileId;

    /**
     * Because Credential1 and Credential2 are static, every instance shares them, and both Gson
     * and Java serialization skip them.
     */
    public static String Credential1;

    public static String Credential2;

    public void setCustomerProfileId(String customerProfileId) {
        this.customerProfileId = customerProfileId;
    }
}
