/*
 * Gson maps the response's "ListAppMenu" array onto a list of ListAppMenu entries held here.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppMenu {
    @SerializedName("ListAppMenu")
    @Expose
    private List<ListAppMenu> listAppMenu = null;

    public List<ListAppMenu> getListAppMenu() {
        // Replaces a null list with an empty one kept in the field, so callers never get null and
        // later calls return that same list.
        if (listAppMenu == null) {
            listAppMenu = new ArrayList<>();
        }
        return listAppMenu;
    }

    public void setListAppMenu(List<ListAppMenu> listAppMenu) {
        this.listAppMenu = listAppMenu;
    }
}
