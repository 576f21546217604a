/*
 * One challenge entry inside the challenges list reply, parsed by Gson: five display strings, a
 * point value and an eligibility flag, all exposed through getters only.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsChallenges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListChallenge implements Serializable {

    @SerializedName("ChallengeTitle")
    @Expose
    private String challengeTitle;

    @SerializedName("ChallengeIcon")
    @Expose
    private String challengeIcon;

    @SerializedName("DetailSubTitle")
    @Expose
    private String detailSubTitle;

    @SerializedName("DetailDescription")
    @Expose
    private String detailDescription;

    @SerializedName("DetailFooter")
    @Expose
    private String detailFooter;

    /**
     * A missing Points key leaves 0. Gson still reads a quoted number such as "25" as 25, but a
     * fraction such as 2.5 makes parsing fail.
     */
    @SerializedName("Points")
    @Expose
    private int points;

    /**
     * Defaults to false when the key is absent, so such an entry reads as ineligible.
     */
    @SerializedName("IsEligible")
    @Expose
    private boolean isEligible;

    public String getChallengeTitle() {
        return challengeTitle;
    }

    public String getChallengeIcon() {
        return challengeIcon;
    }

    public String getDetailSubTitle() {
        return detailSubTitle;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    public String getDetailFooter() {
        return detailFooter;
    }

    public int getPoints() {
        return points;
    }

    public boolean isEligible() {
        return isEligible;
    }
}
