/*
 * Read-only Gson mapping of one selectable time slot, holding a date, a slot label, and start and
 * end strings under the DSDop keys.
 */
package com.galnevel.liquorworld.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ListDoPTimeSlot implements Serializable {

    @SerializedName("DSDopEndDate")
    @Expose
    private String dSDopEndDate;

    @SerializedName("DSDopStartDate")
    @Expose
    private String dSDopStartDate;

    @SerializedName("DoPDate")
    @Expose
    private String doPDate;

    @SerializedName("DoPSlot")
    @Expose
    private String doPSlot;

    /**
     * These getter names keep the field's lowercase d, so callers write getdSDopEndDate and
     * getdSDopStartDate.
     */
    public String getdSDopEndDate() {
        return dSDopEndDate;
    }

    public String getdSDopStartDate() {
        return dSDopStartDate;
    }

    public String getDoPDate() {
        return doPDate;
    }

    public String getDoPSlot() {
        return doPSlot;
    }
}
