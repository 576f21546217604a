/*
 * Gson binds the single message field only from a JSON key spelled exactly "Mesaage"; any other
 * spelling leaves it null.
 */
package com.galnevel.liquorworld.Pojo.Response.ForgotPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {

    @SerializedName("Mesaage")
    @Expose
    private String mesaage;

    public String getMesaage() {
        return mesaage;
    }

    public void setMesaage(String mesaage) {
        this.mesaage = mesaage;
    }
}
