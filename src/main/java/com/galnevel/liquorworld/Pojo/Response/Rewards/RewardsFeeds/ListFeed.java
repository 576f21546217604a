/*
 * One feed row parsed by Gson: five strings for a name, place, status, user image and a time
 * value.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsFeeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListFeed implements Serializable {

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("Place")
    @Expose
    private String place;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("UserImage")
    @Expose
    private String userImage;

    /**
     * FeedAt stays a raw string; nothing here parses it into a date, so callers must do any
     * formatting or ordering by time.
     */
    @SerializedName("FeedAt")
    @Expose
    private String feedAt;

    public String getName() {
        return name;
    }

    public String getPlace() {
        return place;
    }

    public String getStatus() {
        return status;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getFeedAt() {
        return feedAt;
    }
}
