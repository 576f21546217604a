/*
 * Customer block nested in the home-screen reply and parsed by Gson. Unlike most classes here, it
 * has setters for the cart id and count, the names and the profile image, so callers can patch the
 * parsed object in place.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomerInfo implements Serializable {

    /**
     * CartId 0 is both the default for a missing key and a real zero id; the two cannot be told
     * apart.
     */
    @SerializedName("CartId")
    @Expose
    private int cartId;

    @SerializedName("CartItemCount")
    @Expose
    private int cartItemCount;

    @SerializedName("ContactNo")
    @Expose
    private String contactNo;

    @SerializedName("EmailId")
    @Expose
    private String emailId;

    @SerializedName("FirstName")
    @Expose
    private String firstName;

    /**
     * An int flag, not a boolean: Gson reads a JSON number here, and a JSON true or false makes
     * parsing throw.
     */
    @SerializedName("IsProfileUpdated")
    @Expose
    private int isProfileUpdated;

    @SerializedName("LastName")
    @Expose
    private String lastName;

    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getCartId() {
        return cartId;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    /**
     * Stores the value as given with no range check, so a negative count would be kept.
     */
    public void setCartItemCount(int cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public int getIsProfileUpdated() {
        return isProfileUpdated;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
