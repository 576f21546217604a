/*
 * Holds a server message payload that Gson fills from JSON, with each field bound to the
 * capitalized key named in its SerializedName annotation. Most getters turn a missing value into
 * an empty string, so callers can compare or display the text without null checks. The success
 * message is the exception and is returned exactly as stored.
 */
package com.galnevel.liquorworld.Pojo.Response.Error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("ErrorDetail")
    @Expose
    private String errorDetail;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("MessageType")
    @Expose
    private String messageType;
    @SerializedName("MessageTitle")
    @Expose
    private String messageTitle;
    @SerializedName("TextType")
    @Expose
    private String textType;
    @SerializedName("SuccessMessage")
    @Expose
    private String successMessage;

    /**
     * Unlike the other getters, this returns null when the SuccessMessage key was absent or null
     * in the JSON.
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Returns "" rather than null, so a response without ErrorDetail reads the same as one
     * carrying an empty value.
     */
    public String getErrorDetail() {
        return errorDetail!=null ? errorDetail : "";
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public String getErrorMessage() {
        return errorMessage!=null ? errorMessage : "";
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getMessageType() {
        return messageType!=null ? messageType : "";
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageTitle() {
        return messageTitle!=null ? messageTitle : "";
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getTextType() {
        return textType!=null ? textType : "";
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

}
