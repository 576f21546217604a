/*
 * Gson target for the leaderboard reply. It holds header texts for the current month, a winner
 * described by image, month, name and points, and the ranked rows as a list of ListLeaderBoard.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsLeaderBoard;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RewardsLeaderBoardResponse implements Serializable {

    @SerializedName("CurrentMonth")
    @Expose
    private String currentMonth;

    /**
     * The SerializedName value, not the field name, decides the JSON key, so renaming lBText1 or
     * lBText2 is harmless, while editing the quoted names breaks parsing.
     */
    @SerializedName("LBText1")
    @Expose
    private String lBText1;

    @SerializedName("LBText2")
    @Expose
    private String lBText2;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("WinnerImage")
    @Expose
    private String winnerImage;

    @SerializedName("WinnerMonth")
    @Expose
    private String winnerMonth;

    @SerializedName("WinnerName")
    @Expose
    private String winnerName;

    /**
     * A primitive, so a reply without WinnerPoints reads as 0 rather than null.
     */
    @SerializedName("WinnerPoints")
    @Expose
    private int winnerPoints;

    /**
     * Null, not empty, when ListLeaderBoard is absent.
     */
    @SerializedName("ListLeaderBoard")
    @Expose
    private List<ListLeaderBoard> listLeaderBoard = null;

    public String getCurrentMonth() {
        return currentMonth;
    }

    public String getLBText1() {
        return lBText1;
    }

    public String getLBText2() {
        return lBText2;
    }

    public String getMessage() {
        return message;
    }

    public String getWinnerImage() {
        return winnerImage;
    }

    public String getWinnerMonth() {
        return winnerMonth;
    }

    public String getWinnerName() {
        return winnerName;
    }

    public int getWinnerPoints() {
        return winnerPoints;
    }

    public List<ListLeaderBoard> getListLeaderBoard() {
        return listLeaderBoard;
    }
}
