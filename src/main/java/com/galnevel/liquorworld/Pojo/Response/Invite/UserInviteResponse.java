/*
 * Read-only Gson mapping of a reply carrying a message type string and a reward message. The class
 * does not restrict which type values may appear.
 */
package com.galnevel.liquorworld.Pojo.Response.Invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UserInviteResponse implements Serializable {

    @SerializedName("MessageType")
    @Expose
    private String messageType;

    @SerializedName("RewardMessage")
    @Expose
    private String rewardMessage;

    public String getMessageType() {
        return messageType;
    }

    public String getRewardMessage() {
        return rewardMessage;
    }
}
