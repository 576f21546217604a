package com.galnevel.liquorworld.Models;

/**
 * One phone number from the device contacts, as listed by FetchContactsActivity. selected
 * records whether the row is ticked for the SMS invite.
 */
public class Contacts {

    String name = "";
    String phone = "";
    boolean selected = false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
