/*
 * Gson target holding two strings from a referral reply, a referral value and an invite message,
 * which stay as parsed because there are no setters.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsChallenges;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetReferralResponse implements Serializable {

    @SerializedName("MyReferral")
    @Expose
    private String myReferral;

    @SerializedName("MessageForInvite")
    @Expose
    private String messageForInvite;

    public String getMyReferral() {
        return myReferral;
    }

    public String getMessageForInvite() {
        return messageForInvite;
    }
}
