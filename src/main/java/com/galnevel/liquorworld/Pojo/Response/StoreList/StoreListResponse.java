/*
 * Wraps the ListStore array of the store list reply. The setter replaces the list reference, and
 * the getter returns null when the key was missing.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreListResponse implements Serializable {

    @SerializedName("ListStore")
    @Expose
    private List<ListStore> listStore = null;

    public List<ListStore> getListStore() {
        return listStore;
    }

    public void setListStore(List<ListStore> listStore) {
        this.listStore = listStore;
    }
}
