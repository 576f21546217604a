/*
 * Holds one redeemable reward: id, name, image, description, points required, button text, an
 * eligibility message and an eligibility flag. All fields are read-only after parsing.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards.RewardProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListRewardProduct implements Serializable {

    @SerializedName("RewardProductId")
    @Expose
    private int rewardProductId;

    @SerializedName("RewardProduct")
    @Expose
    private String rewardProduct;

    @SerializedName("RewardImage")
    @Expose
    private String rewardImage;

    @SerializedName("RewardDescription")
    @Expose
    private String rewardDescription;

    @SerializedName("PointsRequired")
    @Expose
    private int pointsRequired;

    @SerializedName("ButtonText")
    @Expose
    private String buttonText;

    @SerializedName("EligibilityMessage")
    @Expose
    private String eligibilityMessage;

    @SerializedName("IsEligible")
    @Expose
    private boolean isEligible;

    public int getRewardProductId() {
        return rewardProductId;
    }

    public String getRewardProduct() {
        return rewardProduct;
    }

    public String getRewardImage() {
        return rewardImage;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    public int getPointsRequired() {
        return pointsRequired;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getEligibilityMessage() {
        return eligibilityMessage;
    }

    public boolean isEligible() {
        return isEligible;
    }
}
