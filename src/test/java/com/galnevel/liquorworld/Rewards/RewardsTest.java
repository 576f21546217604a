/*
 * Tests the rewards screen against the signed-in customer's server record, which starts at 640
 * points in the Silver club. One test walks the tabs, redeems the first reward product and rates
 * the store. Another lowers the server balance after the list is shown and expects the redemption
 * to be refused. A third tries an unknown referral code and then a valid one. Each outcome is
 * checked both in the app's dialog and in the server's data.
 */
package com.galnevel.liquorworld.Rewards;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Shop;
import com.galnevel.liquorworld.SideMenu;
import com.galnevel.liquorworld.StandInTest;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RewardsTest extends StandInTest {

    private JsonObject jane() {
        // Returns the live server object, so changes made through it, as in the refusal test, are
        // what the server sees.
        return server.data().getAsJsonArray("Customers").get(0).getAsJsonObject();
    }

    private RewardsActivity openRewards() {
        signedIn();
        RewardsActivity rewards = SideMenu.open("Rewards", RewardsActivity.class);
        // The club name appears only after loading, so seeing "Silver" marks the screen as filled.
        waitFor("the points", () -> text(rewards, R.id.tv_reward_current_club).contains("Silver"));
        return rewards;
    }

    /**
     * Each tab fills its list on its own. The helper clicks the tab and polls the list's texts
     * until the expected entry shows.
     */
    private void tab(RewardsActivity rewards, int tab, int list, String expected) {
        click(rewards, tab);
        waitFor(expected, () -> Shop.texts(rewards.findViewById(list)).contains(expected));
    }

    @Test
    public void rewardsShowPointsLevelChallengesLeaderBoardAndRedeemLowersTheBalance() {
        RewardsActivity rewards = openRewards();
        assertTrue(text(rewards, R.id.tv_reward_points_balance).contains("640"));
        assertTrue(text(rewards, R.id.tv_reward_next_club).contains("Gold"));
        tab(rewards, R.id.tab_challenges, R.id.rv_challenges, "INVITE YOUR FRIENDS");
        tab(rewards, R.id.tab_leaderboard, R.id.rv_leaderboard, "You");
        tab(rewards, R.id.tab_reward_products, R.id.rv_reward_products, "$5 Store Credit");

        RecyclerView products = rewards.findViewById(R.id.rv_reward_products);
        products.getChildAt(0).findViewById(R.id.btn_row_action).performClick();
        waitFor("the redemption", () -> SideMenu.dialogMessage().contains("You redeemed $5 Store Credit"));
        // The balance goes from 640 to 240, because the refusal test shows this reward costs 400
        // points. Store credit goes from 12.5 to 17.5 for the $5.
        waitFor("the new balance", () -> text(rewards, R.id.tv_reward_products_title).contains("240"));
        assertEquals(240, jane().get("RewardPoints").getAsInt());
        assertEquals(17.5, jane().get("StoreCredit").getAsDouble(), 0.001);
        tab(rewards, R.id.tab_history, R.id.rv_history, "Redeemed points for $5 Store Credit");

        click(rewards, R.id.tab_rate_store);
        ((android.widget.RatingBar) rewards.findViewById(R.id.rb_store_rating)).setRating(4);
        ((EditText) rewards.findViewById(R.id.edt_store_feedback)).setText("Friendly staff");
        click(rewards, R.id.btn_submit_rating);
        // Submitting a 4-star rating with feedback earns 150 points, and the feedback text is
        // stored on the server.
        waitFor("the rating", () -> SideMenu.dialogMessage().contains("You earned 150 points"));
        assertEquals("Friendly staff", server.data().getAsJsonArray("StoreFeedback").get(0).getAsJsonObject().get("FeedBack").getAsString());
    }

    @Test
    public void redeemingMoreThanTheBalanceIsRefused() {
        RewardsActivity rewards = openRewards();
        tab(rewards, R.id.tab_reward_products, R.id.rv_reward_products, "$5 Store Credit");
        // The app still shows the old balance, so only the server's own check can catch the
        // shortfall. Its message quotes 400 needed against the 100 held.
        jane().addProperty("RewardPoints", 100); // spent meanwhile, e.g. at a checkout on another device
        ((RecyclerView) rewards.findViewById(R.id.rv_reward_products)).getChildAt(0).findViewById(R.id.btn_row_action).performClick();
        waitFor("the refusal", () -> SideMenu.dialogMessage().contains("You need 400 points for $5 Store Credit and have 100."));
        // The refused redemption leaves the record as it was: 100 points and 12.5 credit.
        assertEquals(100, jane().get("RewardPoints").getAsInt());
        assertEquals(12.5, jane().get("StoreCredit").getAsDouble(), 0.001);
    }

    @Test
    public void anUnknownReferralCodeIsRefusedAndAFriendsCodeRewardsBoth() {
        RewardsActivity rewards = openRewards();
        // The referral section must show the customer's own code, JANE1.
        tab(rewards, R.id.tab_referral, R.id.section_referral, "JANE1");
        EditText code = rewards.findViewById(R.id.edt_referral_code);
        code.setText("NOSUCH9");
        click(rewards, R.id.btn_submit_referral);
        waitFor("the refusal", () -> SideMenu.dialogMessage().contains("NOSUCH9 is not a valid referral code."));
        // An unknown code must not change the balance.
        assertEquals(640, jane().get("RewardPoints").getAsInt());

        code.setText("ALEX101");
        click(rewards, R.id.btn_submit_referral);
        waitFor("the referral", () -> SideMenu.dialogMessage().contains("You and Alex earned 200 points."));
        // 640 + 200 = 840. The code field is emptied only after a successful referral.
        assertEquals(840, jane().get("RewardPoints").getAsInt());
        assertEquals("", code.getText().toString());
    }
}
