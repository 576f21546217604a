/*
 * Wraps the ListChallenge array of the challenges reply; the getter returns the stored list
 * itself, which is null rather than empty when the key is absent.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsChallenges;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RewardsChallengesResponse implements Serializable {

    @SerializedName("ListChallenge")
    @Expose
    private List<ListChallenge> listChallenge = null;

    public List<ListChallenge> getListChallenge() {
        return listChallenge;
    }
}
