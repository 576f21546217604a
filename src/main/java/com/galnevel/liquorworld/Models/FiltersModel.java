/*
 * Holds one checked flag, reachable both as a public field and through its getter and setter.
 */
package com.galnevel.liquorworld.Models;

public class FiltersModel {

    public boolean isChecked;

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked){
        this.isChecked = isChecked;
    }

    public FiltersModel() {
    }
}
