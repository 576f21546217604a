/*
 * Gson target for a user's rewards profile: name and image, and point totals split into all-time,
 * current-month, balance and redeemed. It also holds the current and next club, with the next
 * club's point threshold and color.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRewardsResponse implements Serializable {

    @SerializedName("UserName")
    @Expose
    private String userName;

    @SerializedName("UserImage")
    @Expose
    private String userImage;

    @SerializedName("TotalPoints")
    @Expose
    private int totalPoints;

    @SerializedName("CurrentMonth")
    @Expose
    private String currentMonth;

    @SerializedName("MonthPoints")
    @Expose
    private int monthPoints;

    /**
     * Balance and redeemed arrive as separate values; nothing here checks that they add up to
     * TotalPoints, for example 120 balance plus 30 redeemed against 150 total.
     */
    @SerializedName("PointsBalance")
    @Expose
    private int pointsBalance;

    @SerializedName("PointsRedeemed")
    @Expose
    private int pointsRedeemed;

    @SerializedName("CurrentClubName")
    @Expose
    private String currentClubName;

    @SerializedName("NextClubName")
    @Expose
    private String nextClubName;

    /**
     * Only the threshold is stored. A remaining figure, such as 500 minus 320 giving 180, must be
     * computed by callers, who also choose whether to subtract TotalPoints or PointsBalance.
     */
    @SerializedName("NextClubMinPoints")
    @Expose
    private int nextClubMinPoints;

    /**
     * Kept as text; nothing here parses or validates it as a color.
     */
    @SerializedName("NextClubColor")
    @Expose
    private String nextClubColor;

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public int getMonthPoints() {
        return monthPoints;
    }

    public int getPointsBalance() {
        return pointsBalance;
    }

    public int getPointsRedeemed() {
        return pointsRedeemed;
    }

    public String getCurrentClubName() {
        return currentClubName;
    }

    public String getNextClubName() {
        return nextClubName;
    }

    public int getNextClubMinPoints() {
        return nextClubMinPoints;
    }

    public String getNextClubColor() {
        return nextClubColor;
    }
}
