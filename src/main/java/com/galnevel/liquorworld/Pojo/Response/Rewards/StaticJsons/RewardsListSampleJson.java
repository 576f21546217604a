/*
 * Holds one reward-product response body as a JSON string constant. It combines envelope fields,
 * title, footer and popup text with a ListRewardProducts array of three gift cards. Each card has
 * an id, name, image URL, description, PointsRequired, button label, eligibility message and
 * IsEligible flag.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards.StaticJsons;

public class RewardsListSampleJson {
    /**
     * PointsRequired rises in steps of 15000: 15000, 30000, 45000. The third EligibilityMessage
     * agrees with a balance of 6500, since 45000 minus 38,500 is 6500, which matches PointsBalance
     * in the user-reward body. All three IsEligible values are false while ButtonText stays
     * REDEEM, so the label alone does not show whether redemption is allowed. The first two cards
     * carry "Already Redeemed" instead of a points shortfall.
     */
    public static final String rewardsListSamoleJSon = "{\n" +
            "  \"StoreId\": 10005,\n" +
            "  \"UserId\": 10004309,\n" +
            "  \"AppId\": 0,\n" +
            "  \"SessionId\": \"452666D3-E679-4126-BEDA-8C1D232D4B53\",\n" +
            "  \"Message\": \"\",\n" +
            "  \"PopupMessage\": \"\",\n" +
            "  \"TitleMessage\": \"Complete Challenges, Earn Points, Get Rewarded!\",\n" +
            "  \"FooterMessage\": \"Limit: One redemption per month\",\n" +
            "  \"ListRewardProducts\": [\n" +
            "    {\n" +
            "      \"RewardProductId\": 1,\n" +
            "      \"RewardProduct\": \"$10 Visa Gift Card\",\n" +
            "      \"RewardImage\": \"https://staging.store-app.example/images/reward/gift_visa.png\",\n" +
            "      \"RewardDescription\": \"$10 GIFT CARD\",\n" +
            "      \"PointsRequired\": 15000,\n" +
            "      \"ButtonText\": \"REDEEM\",\n" +
            "      \"EligibilityMessage\": \"Already Redeemed\",\n" +
            "      \"IsEligible\": false\n" +
            "    },\n" +
            "    {\n" +
            "      \"RewardProductId\": 2,\n" +
            "      \"RewardProduct\": \"$20 Visa Gift Card\",\n" +
            "      \"RewardImage\": \"https://staging.store-app.example/images/reward/gift_visa.png\",\n" +
            "      \"RewardDescription\": \"$20 GIFT CARD\",\n" +
            "      \"PointsRequired\": 30000,\n" +
            "      \"ButtonText\": \"REDEEM\",\n" +
            "      \"EligibilityMessage\": \"Already Redeemed\",\n" +
            "      \"IsEligible\": false\n" +
            "    },\n" +
            "    {\n" +
            "      \"RewardProductId\": 3,\n" +
            "      \"RewardProduct\": \"$50 Visa Gift Card\",\n" +
            "      \"RewardImage\": \"https://staging.store-app.example/images/reward/gift_visa.png\",\n" +
            "      \"RewardDescription\": \"$50 GIFT CARD\",\n" +
            "      \"PointsRequired\": 45000,\n" +
            "      \"ButtonText\": \"REDEEM\",\n" +
            "      \"EligibilityMessage\": \"Need 38,500 points more to redeem\",\n" +
            "      \"IsEligible\": false\n" +
            "    }\n" +
            "  ],\n" +
            "  \"SuccessMessage\": \"\",\n" +
            "  \"ErrorDetail\": \"\",\n" +
            "  \"ErrorMessage\": \"\",\n" +
            "  \"MessageType\": \"I\",\n" +
            "  \"MessageTitle\": \"Reward Products\"\n" +
            "}";
}
