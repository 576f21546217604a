/*
 * Gson-mapped country carrying an id, a name, a sort number and its nested Region list, plus a
 * selection flag that only client code sets. The region getter hands back the stored list itself,
 * first creating an empty one when the field is null.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Country {

    @SerializedName("CountryId")
    @Expose
    private Integer countryId;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    @SerializedName("ListRegions")
    @Expose
    private List<Region> listRegions = null;

    @SerializedName("SortNumber")
    @Expose
    private int sortNumber;

    private boolean isSelected = false;

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public List<Region> getListRegions() {
        // Passing null to setListRegions brings this branch back into play, giving a fresh empty
        // list on the next call.
        if (listRegions == null) {
            listRegions = new ArrayList<>();
        }
        return listRegions;
    }

    public void setListRegions(List<Region> listRegions) {
        this.listRegions = listRegions;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
