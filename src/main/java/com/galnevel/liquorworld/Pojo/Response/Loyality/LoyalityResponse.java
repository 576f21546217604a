/*
 * Carries a loyalty account reply parsed by Gson: user and session identifiers, card number and
 * image, points and credit amounts, and store details. It also carries the same message fields
 * that ErrorResponse holds for error and success text. Amounts arrive as strings, so callers must
 * parse them before doing arithmetic. Only the status getter replaces null with an empty string;
 * every other getter returns null when its key is missing.
 */
package com.galnevel.liquorworld.Pojo.Response.Loyality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyalityResponse {

    /**
     * Boxed Integer, so a reply without UserId leaves this null rather than 0; unboxing it into an
     * int then throws a NullPointerException.
     */
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("LoyaltyCardNo")
    @Expose
    private String loyaltyCardNo;
    @SerializedName("LoyaltyCardImage")
    @Expose
    private String loyaltyCardImage;
    /**
     * Points, credit dollars and amount credit are kept as the strings received;
     * Double.parseDouble on one that holds non-numeric text throws NumberFormatException, so parse
     * defensively.
     */
    @SerializedName("CurrentFSPoints")
    @Expose
    private String currentFSPoints;
    @SerializedName("CurrentCreditDollars")
    @Expose
    private String currentCreditDollars;
    @SerializedName("AmountCredit")
    @Expose
    private String amountCredit;
    @SerializedName("StoreAddressPart")
    @Expose
    private String storeAddressPart;
    @SerializedName("StoreImage")
    @Expose
    private String storeImage;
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
    /**
     * The JSON key is spelled "LoyalityStatus"; a reply using another spelling leaves this null,
     * which the getter then reports as "".
     */
    @SerializedName("LoyalityStatus")
    @Expose
    private String loyalityStatus;
    @SerializedName("SuccessMessage")
    @Expose
    private String successMessage;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getLoyaltyCardNo() {
        return loyaltyCardNo;
    }

    public void setLoyaltyCardNo(String loyaltyCardNo) {
        this.loyaltyCardNo = loyaltyCardNo;
    }

    public String getLoyaltyCardImage() {
        return loyaltyCardImage;
    }

    public void setLoyaltyCardImage(String loyaltyCardImage) {
        this.loyaltyCardImage = loyaltyCardImage;
    }

    public String getCurrentFSPoints() {
        return currentFSPoints;
    }

    public void setCurrentFSPoints(String currentFSPoints) {
        this.currentFSPoints = currentFSPoints;
    }

    public String getCurrentCreditDollars() {
        return currentCreditDollars;
    }

    public void setCurrentCreditDollars(String currentCreditDollars) {
        this.currentCreditDollars = currentCreditDollars;
    }

    public String getAmountCredit() {
        return amountCredit;
    }

    public void setAmountCredit(String amountCredit) {
        this.amountCredit = amountCredit;
    }

    public String getStoreAddressPart() {
        return storeAddressPart;
    }

    public void setStoreAddressPart(String storeAddressPart) {
        this.storeAddressPart = storeAddressPart;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Unlike ErrorResponse, these message getters pass null straight through, so callers need
     * their own null checks.
     */
    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    /**
     * Null-safe, so callers can call equals or isEmpty on the status directly; an absent status
     * and an empty one look the same.
     */
    public String getLoyalityStatus() {
        return loyalityStatus != null ? loyalityStatus : "";
    }

    public void setLoyalityStatus(String loyalityStatus) {
        this.loyalityStatus = loyalityStatus;
    }

}
