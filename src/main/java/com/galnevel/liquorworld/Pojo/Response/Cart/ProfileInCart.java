/*
 * Gson mapping of a contact block holding a contact number, a first name, a last name and a full
 * name.
 */
package com.galnevel.liquorworld.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProfileInCart implements Serializable {

    @SerializedName("ContactNo")
    @Expose
    private String contactNo;

    @SerializedName("FirstName")
    @Expose
    private String firstName;

    /**
     * lastName has a setter but no getter, so this class never hands it back.
     */
    @SerializedName("LastName")
    @Expose
    private String lastName;

    /**
     * Name is read-only, and setting FirstName or LastName does not rebuild it.
     */
    @SerializedName("Name")
    @Expose
    private String name;

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getName() {
        return name;
    }
}
