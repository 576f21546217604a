/*
 * Wraps the ListFeed array of the feeds reply; the getter hands back the stored list itself, or
 * null if the key was missing.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsFeeds;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RewardsFeedsResponse implements Serializable {

    @SerializedName("ListFeed")
    @Expose
    private List<ListFeed> listFeed = null;

    public List<ListFeed> getListFeed() {
        return listFeed;
    }
}
