/*
 * Gson-mapped size option with id, sort number and unit-size text, plus a selection flag that
 * client code toggles.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Size {
    @SerializedName("SizeId")
    @Expose
    private Integer sizeId;
    @SerializedName("SortNumber")
    @Expose
    private int sortNumber;
    @SerializedName("UnitSize")
    @Expose
    private String unitSize;

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public Integer getSizeId() {
        return sizeId;
    }

    public void setSizeId(Integer sizeId) {
        this.sizeId = sizeId;
    }

    public String getUnitSize() {
        return unitSize;
    }

    public void setUnitSize(String unitSize) {
        this.unitSize = unitSize;
    }

    /**
     * Unannotated and declared after the accessors; every instance starts unselected.
     */
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
