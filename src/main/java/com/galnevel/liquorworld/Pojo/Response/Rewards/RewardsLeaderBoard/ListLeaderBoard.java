/*
 * One leaderboard row parsed by Gson: a name, an image string, and integer points and rank.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsLeaderBoard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListLeaderBoard implements Serializable {

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("Points")
    @Expose
    private int points;

    /**
     * Rank is taken from the server as is rather than derived from Points here; 0 means the key
     * was absent.
     */
    @SerializedName("Rank")
    @Expose
    private int rank;

    @SerializedName("UserImage")
    @Expose
    private String userImage;

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }

    public int getRank() {
        return rank;
    }

    public String getUserImage() {
        return userImage;
    }
}
