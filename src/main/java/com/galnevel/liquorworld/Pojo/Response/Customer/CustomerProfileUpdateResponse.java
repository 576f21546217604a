/*
 * Read-only Gson mapping of the reply to a profile update, echoing the contact number, names and
 * email beside an error message and a success message.
 */
package com.galnevel.liquorworld.Pojo.Response.Customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomerProfileUpdateResponse implements Serializable {

    @SerializedName("ContactNo")
    @Expose
    private String contactNo;

    @SerializedName("FirstName")
    @Expose
    private String firstName;

    @SerializedName("LastName")
    @Expose
    private String lastName;

    public String getContactNo() {
        return contactNo;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @SerializedName("EmailId")
    @Expose
    private String emailId;

    public String getEmailId() {
        return emailId;
    }

    /**
     * The two message strings are parsed independently, and nothing here ensures that only one of
     * them is set. Each is null when its key is absent.
     */
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    @SerializedName("SuccessMessage")
    @Expose
    private String successMessage;

    public String getSuccessMessage() {
        return successMessage;
    }
}
