/*
 * Holds two fixed leader-board response bodies as JSON string constants. lederBoardJson carries
 * month, icon, image, text and winner fields with a three-entry list, but none of the store, user,
 * session or message envelope fields. newJson is the reverse: it has the envelope, WinnerPoints 0
 * and an empty ListLeaderBoard.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards.StaticJsons;

public class LeaderBoardSampleResponse {
    /**
     * Rank comes as its own field rather than from list position or points. The second and third
     * entries both have 2500 points yet hold ranks 2 and 3, so tied entries keep distinct ranks.
     * Points descend 3500, 2500, 2500, and the winner fields describe a separate record worth 5600
     * points.
     */
    public static final String lederBoardJson = "{\n" +
            "    \"CurrentMonth\": \"JUNE\",\n" +
            "    \"LBIcon\": \"https://staging.store-app.example/images/reward/icon_lb.png\",\n" +
            "    \"LBImage\": \"https://staging.store-app.example/images/reward/bg_lb.jpg\",\n" +
            "    \"ListLeaderBoard\": [\n" +
            "        {\n" +
            "            \"Name\": \"You\",\n" +
            "            \"Points\": 3500,\n" +
            "            \"Rank\": 1,\n" +
            "            \"RewardUserId\": 15423,\n" +
            "            \"UserImage\": \"https://staging.store-app.example/Images/Products/dccffcce-1393-44b3-abf6-543288ff4ba3.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"Name\": \"New User\",\n" +
            "            \"Points\": 2500,\n" +
            "            \"Rank\": 2,\n" +
            "            \"RewardUserId\": 15407,\n" +
            "            \"UserImage\": \"https://staging.store-app.example/Images/Products/dccffcce-1393-44b3-abf6-543288ff4ba3.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"Name\": \"New User\",\n" +
            "            \"Points\": 2500,\n" +
            "            \"Rank\": 3,\n" +
            "            \"RewardUserId\": 15424,\n" +
            "            \"UserImage\": \"https://staging.store-app.example/Images/Products/57389b5e-b6a0-4404-83c7-eac27f4248e4.png\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"LBText1\": \"MONTHLY POINT LEADER\",\n" +
            "    \"LBText2\": \"$5 REWARD\",\n" +
            "    \"Message\": \"\",\n" +
            "    \"WinnerImage\": \"https://staging.store-app.example/Images/Products/dccffcce-1393-44b3-abf6-543288ff4ba3.png\",\n" +
            "    \"WinnerMonth\": \"Last Month's\",\n" +
            "    \"WinnerName\": \"Jordan\",\n" +
            "    \"WinnerPoints\": 5600\n" +
            "}";



    /**
     * Code reading this body must cope with an empty ListLeaderBoard array and with keys such as
     * CurrentMonth, LBIcon and WinnerName being absent.
     */
    public static final String newJson ="{\n" +
            "    \"UserId\": 10004309,\n" +
            "    \"StoreId\": 10005,\n" +
            "    \"AppId\": 0,\n" +
            "    \"SessionId\": \"452666D3-E679-4126-BEDA-8C1D232D4B53\",\n" +
            "    \"WinnerPoints\": 0,\n" +
            "    \"ListLeaderBoard\": [],\n" +
            "    \"SuccessMessage\": \"\",\n" +
            "    \"ErrorDetail\": \"\",\n" +
            "    \"ErrorMessage\": \"\",\n" +
            "    \"MessageType\": \"I\",\n" +
            "    \"MessageTitle\": \"Reward Leader Board\"\n" +
            "}";
}
