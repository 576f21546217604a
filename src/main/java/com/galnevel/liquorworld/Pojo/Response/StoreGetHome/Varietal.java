/*
 * Gson-mapped varietal with id, name and sort number, plus unannotated client fields: a selection
 * flag and typePosition, typeID and varietalPosition, matching the extra fields on Region.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Varietal {

    @SerializedName("VarietalId")
    @Expose
    private Integer varietalId;
    @SerializedName("VarietalName")
    @Expose
    private String varietalName;
    @SerializedName("SortNumber")
    @Expose
    private int sortNumber;

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public Integer getVarietalId() {
        return varietalId;
    }

    public void setVarietalId(Integer varietalId) {
        this.varietalId = varietalId;
    }

    public String getVarietalName() {
        return varietalName;
    }

    public void setVarietalName(String varietalName) {
        this.varietalName = varietalName;
    }

    /**
     * Carries no JSON annotation and starts false on each instance.
     */
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    /**
     * typePosition, typeID and varietalPosition all start at 0 until their setters are called, so
     * a value never set looks the same as a real 0.
     */
    private int typePosition;
    private int typeID;
    private int varietalPosition;


    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public int getTypePosition() {
        return typePosition;
    }

    public void setTypePosition(int typePosition) {
        this.typePosition = typePosition;
    }

    public int getVarietalPosition() {
        return varietalPosition;
    }

    public void setVarietalPosition(int varietalPosition) {
        this.varietalPosition = varietalPosition;
    }
}
