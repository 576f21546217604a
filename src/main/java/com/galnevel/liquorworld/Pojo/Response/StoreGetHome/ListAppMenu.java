/*
 * Gson-mapped menu entry with an id, icon, title, target, type, target type, sort number and
 * count. Every accessor passes its field through unchanged except the count getter, which
 * substitutes 0 for a missing value.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListAppMenu {

    @SerializedName("MenuItemId")
    @Expose
    private Integer menuItemId;
    @SerializedName("MenuItemIcon")
    @Expose
    private String menuItemIcon;
    @SerializedName("MenuItemTitle")
    @Expose
    private String menuItemTitle;
    @SerializedName("MenuItemTarget")
    @Expose
    private String menuItemTarget;
    @SerializedName("MenuItemType")
    @Expose
    private String menuItemType;
    @SerializedName("MenuItemTargetType")
    @Expose
    private String menuItemTargetType;
    @SerializedName("SortNumber")
    @Expose
    private int sortNumber;

    @SerializedName("MenuItemCount")
    @Expose
    private Integer menuItemCount;

    public Integer getMenuItemId() {
        return menuItemId;
    }

    public void setMenuItemId(Integer menuItemId) {
        this.menuItemId = menuItemId;
    }

    public String getMenuItemIcon() {
        return menuItemIcon;
    }

    public void setMenuItemIcon(String menuItemIcon) {
        this.menuItemIcon = menuItemIcon;
    }

    public String getMenuItemTitle() {
        return menuItemTitle;
    }

    public void setMenuItemTitle(String menuItemTitle) {
        this.menuItemTitle = menuItemTitle;
    }

    public String getMenuItemTarget() {
        return menuItemTarget;
    }

    public void setMenuItemTarget(String menuItemTarget) {
        this.menuItemTarget = menuItemTarget;
    }

    public String getMenuItemType() {
        return menuItemType;
    }

    public void setMenuItemType(String menuItemType) {
        this.menuItemType = menuItemType;
    }

    public String getMenuItemTargetType() {
        return menuItemTargetType;
    }

    public void setMenuItemTargetType(String menuItemTargetType) {
        this.menuItemTargetType = menuItemTargetType;
    }

    public Integer getMenuItemCount() {
        // Never returns null: a null field yields 0, whether it was never set, left out of the
        // JSON or set to null through the setter, while a stored 5 comes back as 5.
        return menuItemCount != null ? menuItemCount : 0;
    }

    public void setMenuItemCount(Integer menuItemCount) {
        this.menuItemCount = menuItemCount;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }
}
