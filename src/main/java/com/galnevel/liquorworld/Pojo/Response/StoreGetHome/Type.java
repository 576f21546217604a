/*
 * Gson-mapped product type with id, name, sort number and a nested list of Varietal entries, plus
 * a selection flag held only on the client. The varietal getter creates and stores an empty list
 * when the field is null, so it never returns null.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Type {
    @SerializedName("TypeId")
    @Expose
    private Integer typeId;
    @SerializedName("TypeName")
    @Expose
    private String typeName;
    @SerializedName("ListVarietal")
    @Expose
    private List<Varietal> listVarietal = null;

    @SerializedName("SortNumber")
    @Expose
    private int sortNumber;

    /**
     * No JSON annotation; starts false on every instance and changes only through setSelected.
     */
    private boolean isSelected = false;



    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<Varietal> getListVarietal() {
        if (listVarietal == null) {
            listVarietal = new ArrayList<>();
        }
        return listVarietal;
    }

    public void setListVarietal(List<Varietal> listVarietal) {
        this.listVarietal = listVarietal;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
