/*
 * Holds a single parsed user review: text, id, rating, time period, user image and user name. Only
 * the description and the rating can be changed after parsing.
 */
package com.galnevel.liquorworld.Pojo.Response.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UserReviewModel implements Serializable {

    @SerializedName("ReviewDescription")
    @Expose
    private String reviewDescription;

    @SerializedName("ReviewId")
    @Expose
    private int reviewId;

    /**
     * The rating arrives as a string, not a number, so any numeric use needs a conversion.
     */
    @SerializedName("ReviewRating")
    @Expose
    private String reviewRating;

    @SerializedName("TimePeriod")
    @Expose
    private String timePeriod;

    @SerializedName("UserImage")
    @Expose
    private String userImage;

    @SerializedName("UserName")
    @Expose
    private String userName;

    public String getReviewDescription() {
        return reviewDescription;
    }

    /**
     * Overwrites the parsed text in this object only.
     */
    public void setReviewDescription(String reviewDescription) {
        this.reviewDescription = reviewDescription;
    }

    public int getReviewId() {
        return reviewId;
    }

    public String getReviewRating() {
        return reviewRating;
    }

    public void setReviewRating(String reviewRating) {
        this.reviewRating = reviewRating;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }
}
