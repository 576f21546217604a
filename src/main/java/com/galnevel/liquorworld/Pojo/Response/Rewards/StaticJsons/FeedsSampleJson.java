/*
 * Holds one activity-feed response body as a single JSON string constant, joined from Java
 * literals that each end in \n. The same envelope fields used by the other reward bodies surround
 * a ListFeed array. Each feed object gives a display name, an optional place, a status sentence,
 * an image URL and a FeedAt stamp. Nothing here parses the text; it is fixed when the class loads
 * and is shared through the static field.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards.StaticJsons;

/**
 * The class has no members besides the constant, so it serves only as a holder. FeedAt packs
 * month, day and a four-digit year separated by dots, without zero padding, then appends a zone
 * abbreviation with no separator, as in 3.9.2018EST. A parser must split off the trailing letters
 * before reading the date. The entries mix EST, CST and MST, so comparing stamps by the date text
 * alone ignores the zone. The fifteen entries run newest first, from 6.30.2018 down to 11.21.2017.
 */
public class FeedsSampleJson {

    /**
     * Place is an empty string in most entries and a city and state in a few, so display code
     * meets "" rather than a missing key. Entries three and four are identical, and so are entries
     * ten and eleven (both 1.23.2018EST), so entries cannot serve as unique keys, and removing
     * duplicates by content drops rows. UserImage values end in .png or .jpg, under either a Users
     * or a Products folder. The space-only lines between the fourteenth and fifteenth objects are
     * just JSON whitespace, which a standard parser skips. The status "earned 300 points" matches
     * the Points value of the notification challenge in the challenge list.
     */
    public static final String sampleJson = "{\n" +
            "  \"StoreId\": 10005,\n" +
            "  \"UserId\": 10004309,\n" +
            "  \"SessionId\": \"452666D3-E679-4126-BEDA-8C1D232D4B53\",\n" +
            "  \"AppId\": 0,\n" +
            "  \"ListFeed\": [\n" +
            "    {\n" +
            "      \"Name\": \"Alex\",\n" +
            "      \"Place\": \"\",\n" +
            "      \"Status\": \"Redeemed points for $10 Visa Gift Card\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Products/42047cf6-cebf-470e-a0aa-a2288ca97900.png\",\n" +
            "      \"FeedAt\": \"6.30.2018EST\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Name\": \"Sam\",\n" +
            "      \"Place\": \"Dallas, TX\",\n" +
            "      \"Status\": \"Viewed a notification and earned 300 points\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Users/2cd53e44-54c1-4c6a-abb6-40e4017fd016.jpg\",\n" +
            "      \"FeedAt\": \"3.24.2018MST\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Name\": \"Alex\",\n" +
            "      \"Place\": \"\",\n" +
            "      \"Status\": \"Viewed a notification and earned 300 points\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Users/ac7cfd6b-4df3-4d0e-a140-ea91e5830621.jpg\",\n" +
            "      \"FeedAt\": \"3.9.2018EST\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Name\": \"Alex\",\n" +
            "      \"Place\": \"\",\n" +
            "      \"Status\": \"Viewed a notification and earned 300 points\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Users/ac7cfd6b-4df3-4d0e-a140-ea91e5830621.jpg\",\n" +
            "      \"FeedAt\": \"3.9.2018EST\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Name\": \"Alex\",\n" +
            "      \"Place\": \"\",\n" +
            "      \"Status\": \"Viewed a notification and earned 300 points\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Users/ac7cfd6b-4df3-4d0e-a140-ea91e5830621.jpg\",\n" +
            "      \"FeedAt\": \"3.2.2018EST\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Name\": \"Alex\",\n" +
            "      \"Place\": \"\",\n" +
            "      \"Status\": \"Viewed a notification and earned 300 points\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Users/ac7cfd6b-4df3-4d0e-a140-ea91e5830621.jpg\",\n" +
            "      \"FeedAt\": \"2.26.2018MST\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Name\": \"Alex\",\n" +
            "      \"Place\": \"\",\n" +
            "      \"Status\": \"Viewed a notification and earned 300 points\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Users/ac7cfd6b-4df3-4d0e-a140-ea91e5830621.jpg\",\n" +
            "      \"FeedAt\": \"2.9.2018EST\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Name\": \"Alex\",\n" +
            "      \"Place\": \"\",\n" +
            "      \"Status\": \"Viewed a notification and earned 300 points\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Users/ac7cfd6b-4df3-4d0e-a140-ea91e5830621.jpg\",\n" +
            "      \"FeedAt\": \"2.2.2018EST\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Name\": \"Alex\",\n" +
            "      \"Place\": \"\",\n" +
            "      \"Status\": \"Viewed a notification and earned 300 points\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Users/ac7cfd6b-4df3-4d0e-a140-ea91e5830621.jpg\",\n" +
            "      \"FeedAt\": \"2.1.2018EST\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Name\": \"Alex\",\n" +
            "      \"Place\": \"\",\n" +
            "      \"Status\": \"Viewed a notification and earned 300 points\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Users/ac7cfd6b-4df3-4d0e-a140-ea91e5830621.jpg\",\n" +
            "      \"FeedAt\": \"1.23.2018EST\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Name\": \"Alex\",\n" +
            "      \"Place\": \"\",\n" +
            "      \"Status\": \"Viewed a notification and earned 300 points\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Users/ac7cfd6b-4df3-4d0e-a140-ea91e5830621.jpg\",\n" +
            "      \"FeedAt\": \"1.23.2018EST\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Name\": \"Alex\",\n" +
            "      \"Place\": \"Dallas, TX\",\n" +
            "      \"Status\": \"Viewed a notification and earned 300 points\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Users/ca453df0-4e7a-4fe5-9a59-60fc948c24fd.jpg\",\n" +
            "      \"FeedAt\": \"1.6.2018MST\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Name\": \"Alex\",\n" +
            "      \"Place\": \"\",\n" +
            "      \"Status\": \"Viewed a notification and earned 300 points\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Users/ac7cfd6b-4df3-4d0e-a140-ea91e5830621.jpg\",\n" +
            "      \"FeedAt\": \"1.5.2018CST\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"Name\": \"Alex\",\n" +
            "      \"Place\": \"\",\n" +
            "      \"Status\": \"Viewed a notification and earned 300 points\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Products/0de34309-a0f6-4385-bef9-32648e9a0eff.png\",\n" +
            "      \"FeedAt\": \"12.29.2017CST\"\n" +
            "    },\n" +
            "   \n" +
            "  \n" +
            "   \n" +
            "   \n" +
            "    {\n" +
            "      \"Name\": \"Sam\",\n" +
            "      \"Place\": \"Dallas, TX\",\n" +
            "      \"Status\": \"Viewed a notification and earned 300 points\",\n" +
            "      \"UserImage\": \"https://staging.store-app.example/Images/Users/2cd53e44-54c1-4c6a-abb6-40e4017fd016.jpg\",\n" +
            "      \"FeedAt\": \"11.21.2017MST\"\n" +
            "    }\n" +
            "    ],\n" +
            "    \"SuccessMessage\": \"\",\n" +
            "    \"ErrorDetail\": \"\",\n" +
            "    \"ErrorMessage\": \"\",\n" +
            "    \"MessageType\": \"I\",\n" +
            "    \"MessageTitle\": \"Reward Get Feed\"\n" +
            "}";
}
