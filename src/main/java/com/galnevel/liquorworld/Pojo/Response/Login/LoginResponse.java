/*
 * Read-only Gson mapping of a login reply: an access flag, a new-user flag, session and user
 * identifiers, a store id, and message fields for error, success, title and type.
 */
package com.galnevel.liquorworld.Pojo.Response.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LoginResponse implements Serializable {

    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    /**
     * Primitive flags read false when their keys are missing, so an absent IsAccess looks the same
     * as an explicit false.
     */
    @SerializedName("IsAccess")
    @Expose
    private boolean isAccess;

    @SerializedName("IsNewUser")
    @Expose
    private boolean isNewUser;

    @SerializedName("MessageTitle")
    @Expose
    private String messageTitle;

    @SerializedName("MessageType")
    @Expose
    private String messageType;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("StoreId")
    @Expose
    private int storeId;

    @SerializedName("SuccessMessage")
    @Expose
    private String successMessage;

    /**
     * UserId and StoreId are primitive ints here, so missing keys give 0. CartResponse, by
     * contrast, keeps UserId boxed and can return null.
     */
    @SerializedName("UserId")
    @Expose
    private int userId;

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The getter styles differ: getIsAccess for this flag but isNewUser for the other.
     */
    public boolean getIsAccess() {
        return isAccess;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public int getUserId() {
        return userId;
    }
}
