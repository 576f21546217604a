/*
 * Gson-mapped state entry pairing a state code with its name; it implements Serializable and both
 * fields are Strings, so instances serialize as a whole.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatesList implements Serializable {
    @SerializedName("StateCode")
    @Expose
    private String StateCode;
    @SerializedName("StateName")
    @Expose
    private String StateName;

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getStateCode() {
        return StateCode;
    }

    public void setStateCode(String stateCode) {
        StateCode = stateCode;
    }

}
