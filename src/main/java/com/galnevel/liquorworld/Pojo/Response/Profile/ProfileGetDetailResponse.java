/*
 * Holds parsed user profile details: first and last name, contact number, email and profile image.
 * Each field is declared next to its getter, and that declaration order has no effect on which
 * JSON key fills which field.
 */
package com.galnevel.liquorworld.Pojo.Response.Profile;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileGetDetailResponse implements Serializable {

    @SerializedName("FirstName")
    @Expose
    private String firstName;

    public String getFirstName() {
        return firstName;
    }

    @SerializedName("LastName")
    @Expose
    private String lastName;

    public String getLastName() {
        return lastName;
    }

    @SerializedName("ContactNo")
    @Expose
    private String contactNo;

    public String getContactNo() {
        return contactNo;
    }

    @SerializedName("EmailId")
    @Expose
    private String emailId;

    public String getEmailId() {
        return emailId;
    }

    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;

    public String getProfileImage() {
        return profileImage;
    }
}
