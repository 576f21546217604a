/*
 * Carries a store rating and a feedback text with the app, session, store and user identifiers,
 * which Gson writes under each @SerializedName key. The setters are the only way to fill it.
 */
package com.galnevel.liquorworld.Pojo.Request.Rewards;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateStoreRequest implements Serializable {

    @SerializedName("AppId")
    @Expose
    private Integer appId;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @SerializedName("StoreId")
    @Expose
    private Integer storeId;

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    @SerializedName("UserId")
    @Expose
    private Integer userId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * rating is an int with no bound checked here, so any value is sent as given, including 0 when
     * it was never set.
     */
    @SerializedName("Rating")
    @Expose
    private int rating;

    public void setRating(int rating) {
        this.rating = rating;
    }

    @SerializedName("FeedBack")
    @Expose
    private String feedBack;

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }
}
