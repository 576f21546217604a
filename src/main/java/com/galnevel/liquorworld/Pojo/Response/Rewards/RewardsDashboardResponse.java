/*
 * Gson target for the rewards dashboard summary: a title text, the point balance, and completed
 * versus total challenge counts.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardsDashboardResponse implements Serializable {

    @SerializedName("TitleMessage")
    @Expose
    private String titleMessage;

    @SerializedName("PointsBalance")
    @Expose
    private int pointsBalance;

    /**
     * Both counts default to 0 when absent, so a ratio such as 3 completed of 0 total would divide
     * by zero in integer math.
     */
    @SerializedName("CompletedChallenges")
    @Expose
    private int completedChallenges;

    @SerializedName("TotalChallenges")
    @Expose
    private int totalChallenges;

    public String getTitleMessage() {
        return titleMessage;
    }

    public int getPointsBalance() {
        return pointsBalance;
    }

    public int getCompletedChallenges() {
        return completedChallenges;
    }

    public int getTotalChallenges() {
        return totalChallenges;
    }
}
