/*
 * Gson target for a message reply with the same four keys (MessageType, MessageTitle,
 * SuccessMessage and ErrorMessage) as the referral-code reply. The two classes share no supertype,
 * so code handling both must read each one separately.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsChallenges;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertRateStoreResponse implements Serializable {

    /**
     * Null whenever the key is absent from the reply.
     */
    @SerializedName("MessageType")
    @Expose
    private String messageType;

    @SerializedName("MessageTitle")
    @Expose
    private String messageTitle;

    @SerializedName("SuccessMessage")
    @Expose
    private String successMessage;

    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    public String getMessageType() {
        return messageType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
