/*
 * Runs every part of the rewards program in one screen of tabbed sections. TAB_IDS and SECTION_IDS
 * are parallel arrays: selectTab shows the section at the chosen index, colours the tabs and sends
 * that section's requests behind a loading dialog. All replies come back through update, including
 * those to the referral, rating and redemption forms. update hides the dialog and hands each
 * response to the method for its section by checking which observable fired; list sections get a
 * new RowAdapter per reply. The twelve observers are added in onCreate before the first request
 * and removed in onDestroy.
 */
package com.galnevel.liquorworld.Rewards;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.RewardDashboardObserver;
import com.galnevel.liquorworld.Observers.Rewards.EnterReferralCodeObServer;
import com.galnevel.liquorworld.Observers.Rewards.GetReferralCodeObserver;
import com.galnevel.liquorworld.Observers.Rewards.InsertRewardRedemtionObserver;
import com.galnevel.liquorworld.Observers.Rewards.InsertStoreRatingObserver;
import com.galnevel.liquorworld.Observers.Rewards.RewardsChallengesObserver;
import com.galnevel.liquorworld.Observers.Rewards.RewardsFeedsObserver;
import com.galnevel.liquorworld.Observers.Rewards.RewardsHistoryObserver;
import com.galnevel.liquorworld.Observers.Rewards.RewardsLeaderBoardObserver;
import com.galnevel.liquorworld.Observers.Rewards.RewardsProductsListObserver;
import com.galnevel.liquorworld.Observers.Rewards.UserRewardsObserver;
import com.galnevel.liquorworld.Pojo.Request.Rewards.EnterReferralCodeRequest;
import com.galnevel.liquorworld.Pojo.Request.Rewards.InsertRewardRedemeptionRequest;
import com.galnevel.liquorworld.Pojo.Request.Rewards.RateStoreRequest;
import com.galnevel.liquorworld.Pojo.Request.Rewards.RewardsFeedsRequest;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardProducts.InsertRewardRedemptionResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardProducts.ListRewardProduct;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardProducts.UserRewardsProductsResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsChallenges.EnterReferralCodeResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsChallenges.GetReferralResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsChallenges.InsertRateStoreResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsChallenges.ListChallenge;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsFeeds.ListFeed;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsFeeds.RewardsFeedsResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsLeaderBoard.ListLeaderBoard;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsLeaderBoard.RewardsLeaderBoardResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The rewards program in one screen. A row of tabs switches between its sections, and choosing a
 * tab loads that section from the server:
 * dashboard (Reward/RewardChallengeDashBoard and the customer's points, Reward/RewardUserGetDetail),
 * challenges (Reward/RewardChallengeGetList), feeds and history (Reward/RewardFeedGetList, the
 * store's activity or the customer's own), leader board (Reward/RewardLeaderBoardGetList), reward
 * products with their redemption (Reward/RewardProductGetList, Reward/RewardRedemptionInsert),
 * referral code (Customer/GetReferralInfo, Customer/ReferralUpdate) and store rating
 * (Reward/UserFeedBackInsert).
 */
public class RewardsActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    /** RewardsFeedsRequest.FeedType of the store's activity feed and of the customer's history. */
    private static final String FEED_TYPE_FEED = "Feed";
    private static final String FEED_TYPE_HISTORY = "History";

    /**
     * The tab at index i shows the section at the same index of SECTION_IDS, so both arrays must
     * keep the same length and order; selectTab and onClick walk them by index.
     */
    private static final int[] TAB_IDS = {R.id.tab_dashboard, R.id.tab_challenges, R.id.tab_feeds, R.id.tab_history,
            R.id.tab_leaderboard, R.id.tab_reward_products, R.id.tab_referral, R.id.tab_rate_store};
    private static final int[] SECTION_IDS = {R.id.section_dashboard, R.id.section_challenges, R.id.section_feeds, R.id.section_history,
            R.id.section_leaderboard, R.id.section_reward_products, R.id.section_referral, R.id.section_rate_store};

    Context activityContext;
    /**
     * Index into TAB_IDS of the tab last chosen; -1 until onCreate selects the dashboard.
     */
    int selectedTab = -1;

    // Dashboard
    ImageView imgUser;
    /**
     * Filled by showUserRewards from the customer's points reply.
     */
    TextView tvUserName, tvTotalPoints, tvPointsBalance, tvPointsRedeemed, tvMonthPoints, tvCurrentClub, tvNextClub;
    /**
     * Filled by showDashboard from the challenge dashboard reply.
     */
    TextView tvDashboardTitle, tvDashboardChallenges;
    // Lists
    RecyclerView rvChallenges, rvFeeds, rvHistory, rvLeaderBoard, rvRewardProducts;
    /**
     * Each empty text pairs with the list declared above it, in the same order; showEmpty shows
     * one or the other.
     */
    TextView tvChallengesEmpty, tvFeedsEmpty, tvHistoryEmpty, tvLeaderBoardEmpty, tvRewardProductsEmpty;
    // Leader board
    TextView tvLeaderBoardTitle, tvLeaderBoardWinner;
    /**
     * Picture of the leader board winner, hidden when there is no winner or no usable URL.
     */
    ImageView imgWinner;
    // Reward products
    TextView tvRewardProductsTitle, tvRewardProductsFooter;
    // Referral
    TextView tvMyReferralCode, tvReferralMessage;
    /**
     * Code typed by the customer; cleared after the server accepts it.
     */
    EditText edtReferralCode;
    // Rate store
    RatingBar rbStoreRating;
    /**
     * Optional comment sent with the rating; cleared together with the rating after a successful
     * submit.
     */
    EditText edtStoreFeedback;

    /**
     * The views are found and the listeners set before addObservers, and the observers are added
     * before selectTab(0) sends the first requests, so no reply arrives before the screen can
     * handle it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);
        activityContext = this;

        View toolbarLayout = findViewById(R.id.layout_toolbar);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        // The cart icon of the shared toolbar has no use on this screen.
        findViewById(R.id.img_cart).setVisibility(View.GONE);
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        tvToolbarTitle.setText(R.string.account_rewards_title);
        findViewById(R.id.img_nav_back).setOnClickListener(this);

        imgUser = findViewById(R.id.img_reward_user);
        tvUserName = findViewById(R.id.tv_reward_user_name);
        tvTotalPoints = findViewById(R.id.tv_reward_total_points);
        tvPointsBalance = findViewById(R.id.tv_reward_points_balance);
        tvPointsRedeemed = findViewById(R.id.tv_reward_points_redeemed);
        tvMonthPoints = findViewById(R.id.tv_reward_month_points);
        tvCurrentClub = findViewById(R.id.tv_reward_current_club);
        tvNextClub = findViewById(R.id.tv_reward_next_club);
        tvDashboardTitle = findViewById(R.id.tv_dashboard_title);
        tvDashboardChallenges = findViewById(R.id.tv_dashboard_challenges);

        rvChallenges = listView(R.id.rv_challenges);
        rvFeeds = listView(R.id.rv_feeds);
        rvHistory = listView(R.id.rv_history);
        rvLeaderBoard = listView(R.id.rv_leaderboard);
        rvRewardProducts = listView(R.id.rv_reward_products);
        tvChallengesEmpty = findViewById(R.id.tv_challenges_empty);
        tvFeedsEmpty = findViewById(R.id.tv_feeds_empty);
        tvHistoryEmpty = findViewById(R.id.tv_history_empty);
        tvLeaderBoardEmpty = findViewById(R.id.tv_leaderboard_empty);
        tvRewardProductsEmpty = findViewById(R.id.tv_reward_products_empty);

        tvLeaderBoardTitle = findViewById(R.id.tv_leaderboard_title);
        tvLeaderBoardWinner = findViewById(R.id.tv_leaderboard_winner);
        imgWinner = findViewById(R.id.img_leaderboard_winner);
        tvRewardProductsTitle = findViewById(R.id.tv_reward_products_title);
        tvRewardProductsFooter = findViewById(R.id.tv_reward_products_footer);

        tvMyReferralCode = findViewById(R.id.tv_my_referral_code);
        tvReferralMessage = findViewById(R.id.tv_referral_message);
        edtReferralCode = findViewById(R.id.edt_referral_code);
        rbStoreRating = findViewById(R.id.rb_store_rating);
        edtStoreFeedback = findViewById(R.id.edt_store_feedback);

        Button btnSubmitReferral = findViewById(R.id.btn_submit_referral);
        Button btnSubmitRating = findViewById(R.id.btn_submit_rating);
        Utility.setBtnBackroundColorToTheme(btnSubmitReferral);
        Utility.setBtnBackroundColorToTheme(btnSubmitRating);
        btnSubmitReferral.setOnClickListener(this);
        btnSubmitRating.setOnClickListener(this);
        // Every tab sends its clicks to onClick, which finds the tab's index by its id.
        for (int tabId : TAB_IDS) {
            findViewById(tabId).setOnClickListener(this);
        }

        addObservers();
        Utility.customDialogConfig(activityContext);
        Utility.setBlueconicPageViewValue(activityContext, AppConstants.BL_REWARDS_HOME_ID);
        selectTab(0);
    }

    /**
     * No observer may be left behind: the observables are shared and would otherwise keep calling,
     * and holding, a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * Each list gets a vertical LinearLayoutManager, without which a RecyclerView lays out no
     * rows; the adapter is set later, once a reply arrives.
     */
    private RecyclerView listView(int id) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        return recyclerView;
    }

    /**
     * Must name the same observables as deleteObservers, or the one left out keeps this activity
     * after it is destroyed.
     */
    private void addObservers() {
        RewardDashboardObserver.getSharedInstance().addObserver(this);
        UserRewardsObserver.getSharedInstance().addObserver(this);
        RewardsChallengesObserver.getSharedInstance().addObserver(this);
        RewardsFeedsObserver.getSharedInstance().addObserver(this);
        RewardsHistoryObserver.getSharedInstance().addObserver(this);
        RewardsLeaderBoardObserver.getSharedInstance().addObserver(this);
        RewardsProductsListObserver.getSharedInstance().addObserver(this);
        InsertRewardRedemtionObserver.getSharedInstance().addObserver(this);
        GetReferralCodeObserver.getSharedInstance().addObserver(this);
        EnterReferralCodeObServer.getSharedInstance().addObserver(this);
        InsertStoreRatingObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        RewardDashboardObserver.getSharedInstance().deleteObserver(this);
        UserRewardsObserver.getSharedInstance().deleteObserver(this);
        RewardsChallengesObserver.getSharedInstance().deleteObserver(this);
        RewardsFeedsObserver.getSharedInstance().deleteObserver(this);
        RewardsHistoryObserver.getSharedInstance().deleteObserver(this);
        RewardsLeaderBoardObserver.getSharedInstance().deleteObserver(this);
        RewardsProductsListObserver.getSharedInstance().deleteObserver(this);
        InsertRewardRedemtionObserver.getSharedInstance().deleteObserver(this);
        GetReferralCodeObserver.getSharedInstance().deleteObserver(this);
        EnterReferralCodeObServer.getSharedInstance().deleteObserver(this);
        InsertStoreRatingObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /** Shows the tab's section, marks the tab and loads the section's data. */
    private void selectTab(int index) {
        // Example: index 2 colours tab_feeds in the theme colour and every other tab in
        // R.color.striked_price, shows only section_feeds, and asks for the store feed with
        // FeedType "Feed".
        selectedTab = index;
        int themeColor = Utility.getThemeColor(activityContext);
        for (int i = 0; i < TAB_IDS.length; i++) {
            TextView tab = findViewById(TAB_IDS[i]);
            tab.setTextColor(i == index ? themeColor : getResources().getColor(R.color.striked_price));
            findViewById(SECTION_IDS[i]).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        APICallSingleton api = APICallSingleton.getInstance(activityContext);
        // The switch keys on the tab's id rather than its index, so each case stays right if the
        // two arrays are reordered together; choosing a tab again sends its requests again, which
        // refreshes the section.
        switch (TAB_IDS[index]) {
            case R.id.tab_dashboard:
                Utility.setBlueconicPageViewValue(activityContext, AppConstants.BL_REW_PROGRESS_ID);
                Utility.showORHideDialog(true, "");
                api.makeRewardsDashboardRequest(activityContext);
                // The dashboard sends two requests under one dialog, and update hides the dialog
                // on whichever reply arrives first.
                api.makeUserRewardsRequest(activityContext);
                break;
            case R.id.tab_challenges:
                Utility.setBlueconicPageViewValue(activityContext, AppConstants.BL_REW_CHALLENGES_ID);
                Utility.showORHideDialog(true, "");
                api.makeRewardsChallengesRequest(activityContext);
                break;
            case R.id.tab_feeds:
                Utility.setBlueconicPageViewValue(activityContext, AppConstants.BL_REW_ACTIVITY_ID);
                RewardsFeedsRequest feedsRequest = new RewardsFeedsRequest();
                feedsRequest.setFeedType(FEED_TYPE_FEED);
                Utility.showORHideDialog(true, "");
                api.makeRewardsFeedsRequest(activityContext, feedsRequest);
                break;
            case R.id.tab_history:
                Utility.setBlueconicPageViewValue(activityContext, AppConstants.BL_REW_HISTORY_ID);
                RewardsFeedsRequest historyRequest = new RewardsFeedsRequest();
                historyRequest.setFeedType(FEED_TYPE_HISTORY);
                Utility.showORHideDialog(true, "");
                // History sends the same kind of request with FeedType "History"; update puts a
                // reply into the history list only when it comes through RewardsHistoryObserver,
                // and into the feeds list only through RewardsFeedsObserver.
                api.makeRewardsHistoryRequest(activityContext, historyRequest);
                break;
            case R.id.tab_leaderboard:
                Utility.showORHideDialog(true, "");
                api.makeRewardsLeaderBoardRequest(activityContext);
                break;
            case R.id.tab_reward_products:
                Utility.showORHideDialog(true, "");
                api.makeUserRewardProductsListRequest(activityContext);
                break;
            case R.id.tab_referral:
                Utility.showORHideDialog(true, "");
                api.getRefferaalCodeDetails(activityContext);
                break;
            case R.id.tab_rate_store:
                // Nothing to load: the section is a form.
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Tab ids are tried first; a click on a tab selects it and returns before the switch
        // below.
        int id = v.getId();
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == id) {
                selectTab(i);
                return;
            }
        }
        switch (id) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.btn_submit_referral:
                submitReferralCode();
                break;
            case R.id.btn_submit_rating:
                submitStoreRating();
                break;
        }
    }

    /**
     * The code is trimmed, and an empty one is marked on the field with no request sent; otherwise
     * the keyboard is hidden, the dialog shown and the code sent, and update handles the reply
     * through EnterReferralCodeObServer.
     */
    private void submitReferralCode() {
        String code = edtReferralCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            edtReferralCode.setError(getString(R.string.account_referral_code_required));
            return;
        }
        Utility.HideKeyboard(this);
        EnterReferralCodeRequest request = new EnterReferralCodeRequest();
        request.setReferralCode(code);
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeEnterReferralCodeRequest(activityContext, request);
    }

    private void submitStoreRating() {
        // The rating bar's float is rounded to a whole number: 0.4 rounds to 0 and is refused with
        // a toast, while 0.5 rounds to 1 and 3.5 to 4.
        int rating = Math.round(rbStoreRating.getRating());
        if (rating <= 0) {
            Utility.showToast(getString(R.string.account_rating_required), activityContext);
            return;
        }
        Utility.HideKeyboard(this);
        SharedPrefencesSingleton preferences = SharedPrefencesSingleton.getInstance(activityContext);
        RateStoreRequest request = new RateStoreRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(preferences.getSessionId());
        request.setStoreId(preferences.getStoreId());
        request.setUserId(preferences.getUserId());
        request.setRating(rating);
        // The feedback is trimmed and may be empty; only the rating is required.
        request.setFeedBack(edtStoreFeedback.getText().toString().trim());
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeInsertRatingRequest(activityContext, request);
    }

    /**
     * Called from a product row's button, which is enabled only for eligible products; the request
     * carries the session values and the product id, and update handles the reply through
     * InsertRewardRedemtionObserver.
     */
    private void redeem(ListRewardProduct product) {
        SharedPrefencesSingleton preferences = SharedPrefencesSingleton.getInstance(activityContext);
        InsertRewardRedemeptionRequest request = new InsertRewardRedemeptionRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(preferences.getSessionId());
        request.setStoreId(preferences.getStoreId());
        request.setUserId(preferences.getUserId());
        request.setRewardProductId(product.getRewardProductId());
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeRewardRedemtion(activityContext, request);
    }

    @Override
    public void update(final Observable o, final Object arg) {
        // Replies can come from any thread, so all handling is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An error hides the dialog and shows an alert unless its text is RELOGIN, then
                // stops without changing any section.
                if (o instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    if (arg != null && !arg.toString().equalsIgnoreCase(AppConstants.RELOGIN))
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", arg.toString(), false);
                    return;
                }
                // Every other reply hides the dialog first, so a null reply still clears it before
                // being ignored.
                Utility.showORHideDialog(false, "");
                if (arg == null)
                    return;
                // The else-if chain runs exactly one handler, chosen by the observable that fired.
                if (o instanceof RewardDashboardObserver) {
                    showDashboard((RewardsDashboardResponse) arg);
                } else if (o instanceof UserRewardsObserver) {
                    showUserRewards((UserRewardsResponse) arg);
                } else if (o instanceof RewardsChallengesObserver) {
                    showChallenges(((RewardsChallengesResponse) arg).getListChallenge());
                } else if (o instanceof RewardsFeedsObserver) {
                    showFeeds(rvFeeds, tvFeedsEmpty, ((RewardsFeedsResponse) arg).getListFeed());
                } else if (o instanceof RewardsHistoryObserver) {
                    showFeeds(rvHistory, tvHistoryEmpty, ((RewardsFeedsResponse) arg).getListFeed());
                } else if (o instanceof RewardsLeaderBoardObserver) {
                    showLeaderBoard((RewardsLeaderBoardResponse) arg);
                } else if (o instanceof RewardsProductsListObserver) {
                    showRewardProducts((UserRewardsProductsResponse) arg);
                } else if (o instanceof InsertRewardRedemtionObserver) {
                    // A reply whose message type is "E" is an error: it is shown, but nothing is
                    // refreshed or cleared; the redemption, referral and rating replies all follow
                    // this rule.
                    InsertRewardRedemptionResponse response = (InsertRewardRedemptionResponse) arg;
                    // The refresh below goes out without the loading dialog, and its reply
                    // rebuilds the product list through showRewardProducts.
                    showResult(response.getMessageType(), response.getMessageTitle(), response.getSuccessMessage(), response.getErrorMessage());
                    // The balance and the products' eligibility change with a redemption.
                    if (!"E".equalsIgnoreCase(response.getMessageType()))
                        APICallSingleton.getInstance(activityContext).makeUserRewardProductsListRequest(activityContext);
                } else if (o instanceof GetReferralCodeObserver) {
                    GetReferralResponse response = (GetReferralResponse) arg;
                    // The customer's own code and the invite text are shown exactly as the server
                    // sends them.
                    tvMyReferralCode.setText(response.getMyReferral());
                    tvReferralMessage.setText(response.getMessageForInvite());
                } else if (o instanceof EnterReferralCodeObServer) {
                    EnterReferralCodeResponse response = (EnterReferralCodeResponse) arg;
                    showResult(response.getMessageType(), response.getMessageTitle(), response.getSuccessMessage(), response.getErrorMessage());
                    // On success the entered code is cleared so it is not sent twice.
                    if (!"E".equalsIgnoreCase(response.getMessageType()))
                        edtReferralCode.setText("");
                } else if (o instanceof InsertStoreRatingObserver) {
                    InsertRateStoreResponse response = (InsertRateStoreResponse) arg;
                    showResult(response.getMessageType(), response.getMessageTitle(), response.getSuccessMessage(), response.getErrorMessage());
                    // On success the form is reset to no stars and no text.
                    if (!"E".equalsIgnoreCase(response.getMessageType())) {
                        rbStoreRating.setRating(0);
                        edtStoreFeedback.setText("");
                    }
                }
            }
        });
    }

    /**
     * The success text wins when there is one; otherwise the error text is shown, so a reply with
     * an empty success text and an error text displays the error. type picks the alert's kind,
     * with "E" for errors as elsewhere in this class.
     */
    private void showResult(String type, String title, String successMessage, String errorMessage) {
        String message = TextUtils.isEmpty(successMessage) ? errorMessage : successMessage;
        Utility.showStatusAlert(activityContext, type, title, message, false);
    }

    /**
     * The challenge counts go into a format string, completed first and total second.
     */
    private void showDashboard(RewardsDashboardResponse response) {
        tvDashboardTitle.setText(response.getTitleMessage());
        tvDashboardChallenges.setText(getString(R.string.account_rewards_challenges_done,
                response.getCompletedChallenges(), response.getTotalChallenges()));
    }

    /**
     * Null month and club names are replaced by "" before formatting, since a null %s argument
     * would print as "null".
     */
    private void showUserRewards(UserRewardsResponse response) {
        loadImage(imgUser, response.getUserImage());
        tvUserName.setText(response.getUserName());
        tvTotalPoints.setText(getString(R.string.account_rewards_total_points, response.getTotalPoints()));
        tvPointsBalance.setText(getString(R.string.account_rewards_points_balance, response.getPointsBalance()));
        tvPointsRedeemed.setText(getString(R.string.account_rewards_points_redeemed, response.getPointsRedeemed()));
        tvMonthPoints.setText(getString(R.string.account_rewards_month_points,
                response.getCurrentMonth() != null ? response.getCurrentMonth() : "", response.getMonthPoints()));
        tvCurrentClub.setText(getString(R.string.account_rewards_current_club, response.getCurrentClubName() != null ? response.getCurrentClubName() : ""));
        // Without a next club name the line is hidden; with one it shows the name and minimum
        // points, in the club's colour when that colour parses.
        if (TextUtils.isEmpty(response.getNextClubName())) {
            tvNextClub.setVisibility(View.GONE);
        } else {
            tvNextClub.setVisibility(View.VISIBLE);
            tvNextClub.setText(getString(R.string.account_rewards_next_club, response.getNextClubName(), response.getNextClubMinPoints()));
            try {
                tvNextClub.setTextColor(Color.parseColor(response.getNextClubColor()));
            } catch (Exception ignored) {
                // No or no valid colour: the text keeps the layout's colour.
            }
        }
    }

    /**
     * A reply with no challenges shows the empty text; otherwise a new adapter replaces any
     * earlier one.
     */
    private void showChallenges(List<ListChallenge> challenges) {
        if (showEmpty(rvChallenges, tvChallengesEmpty, challenges))
            return;
        rvChallenges.setAdapter(new RowAdapter<ListChallenge>(challenges) {
            @Override
            void bind(final RowHolder holder, ListChallenge challenge) {
                holder.showImage(challenge.getChallengeIcon());
                holder.title.setText(challenge.getChallengeTitle());
                holder.showText(holder.subtitle, fromHtml(challenge.getDetailSubTitle()));
                // Description and footer are joined with a line break and parsed as HTML once; a
                // null part becomes "", so a null description with footer F gives "<br/>F", which
                // starts with an empty line.
                CharSequence detail = fromHtml((challenge.getDetailDescription() != null ? challenge.getDetailDescription() : "")
                        + "<br/>" + (challenge.getDetailFooter() != null ? challenge.getDetailFooter() : ""));
                holder.detail.setText(detail);
                // The description opens and closes with a tap on the row.
                holder.detail.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap flips the detail between shown and hidden; every bind starts it
                        // hidden.
                        holder.detail.setVisibility(holder.detail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
                // A challenge the customer can no longer take part in is shown faded.
                holder.itemView.setAlpha(challenge.isEligible() ? 1f : 0.5f);
            }
        });
    }

    /**
     * Shared by the feeds and history tabs, each of which passes its own list and empty text.
     */
    private void showFeeds(RecyclerView recyclerView, TextView emptyView, List<ListFeed> feeds) {
        if (showEmpty(recyclerView, emptyView, feeds))
            return;
        recyclerView.setAdapter(new RowAdapter<ListFeed>(feeds) {
            @Override
            void bind(RowHolder holder, ListFeed feed) {
                holder.showImage(feed.getUserImage());
                String name = feed.getName() != null ? feed.getName() : "";
                // Name N and place P give "N, P"; an empty place gives just "N", and a null name
                // becomes "".
                holder.title.setText(TextUtils.isEmpty(feed.getPlace()) ? name : name + ", " + feed.getPlace());
                holder.showText(holder.subtitle, feed.getStatus());
                holder.showText(holder.detail, feed.getFeedAt());
            }
        });
    }

    /**
     * The title joins the non-empty parts among month, LBText1 and LBText2 with " - ": parts A,
     * empty and C give "A - C", and if all three are empty the title view is hidden.
     */
    private void showLeaderBoard(RewardsLeaderBoardResponse response) {
        StringBuilder title = new StringBuilder();
        for (String part : new String[]{response.getCurrentMonth(), response.getLBText1(), response.getLBText2()}) {
            if (!TextUtils.isEmpty(part)) {
                if (title.length() > 0)
                    title.append(" - ");
                title.append(part);
            }
        }
        setTextOrHide(tvLeaderBoardTitle, title.toString());
        // No winner name hides both the winner line and the winner's picture.
        if (TextUtils.isEmpty(response.getWinnerName())) {
            tvLeaderBoardWinner.setVisibility(View.GONE);
            imgWinner.setVisibility(View.GONE);
        } else {
            tvLeaderBoardWinner.setVisibility(View.VISIBLE);
            tvLeaderBoardWinner.setText(getString(R.string.account_leaderboard_winner,
                    response.getWinnerMonth() != null ? response.getWinnerMonth() : "", response.getWinnerName(), response.getWinnerPoints()));
            loadImage(imgWinner, response.getWinnerImage());
        }
        // A server message replaces the empty text only when present; otherwise the text from the
        // layout or from an earlier reply stays.
        if (!TextUtils.isEmpty(response.getMessage()))
            tvLeaderBoardEmpty.setText(response.getMessage());
        // The title and winner are set before this check, so they show even when the board has no
        // rows.
        if (showEmpty(rvLeaderBoard, tvLeaderBoardEmpty, response.getListLeaderBoard()))
            return;
        rvLeaderBoard.setAdapter(new RowAdapter<ListLeaderBoard>(response.getListLeaderBoard()) {
            @Override
            void bind(RowHolder holder, ListLeaderBoard entry) {
                holder.showImage(entry.getUserImage());
                holder.title.setText(getString(R.string.account_leaderboard_rank, entry.getRank(), entry.getName() != null ? entry.getName() : ""));
                holder.showText(holder.subtitle, getString(R.string.account_points, entry.getPoints()));
                // Leader rows use only the image, title and subtitle.
                holder.detail.setVisibility(View.GONE);
            }
        });
    }

    private void showRewardProducts(UserRewardsProductsResponse response) {
        // Title and footer hide when empty; a popup message is shown as an information alert on
        // every reply that carries one, including the refresh after a redemption.
        setTextOrHide(tvRewardProductsTitle, response.getTitleMessage());
        setTextOrHide(tvRewardProductsFooter, response.getFooterMessage());
        if (!TextUtils.isEmpty(response.getPopupMessage()))
            Utility.showStatusAlert(activityContext, "I", getString(R.string.account_rewards_title), response.getPopupMessage(), false);
        if (showEmpty(rvRewardProducts, tvRewardProductsEmpty, response.getListRewardProducts()))
            return;
        rvRewardProducts.setAdapter(new RowAdapter<ListRewardProduct>(response.getListRewardProducts()) {
            @Override
            void bind(RowHolder holder, final ListRewardProduct product) {
                holder.showImage(product.getRewardImage());
                holder.title.setText(product.getRewardProduct());
                // A null description adds nothing; otherwise the description fills the subtitle's
                // first line and the points required the second.
                String description = product.getRewardDescription() != null ? product.getRewardDescription() + "\n" : "";
                holder.showText(holder.subtitle, description + getString(R.string.account_points, product.getPointsRequired()));
                holder.showText(holder.detail, product.getEligibilityMessage());
                holder.action.setVisibility(View.VISIBLE);
                // The server's button text is used when present, the default redeem string
                // otherwise.
                holder.action.setText(TextUtils.isEmpty(product.getButtonText()) ? getString(R.string.account_redeem) : product.getButtonText());
                // Ineligible products keep their button but disabled, so redeem is reached only
                // for eligible ones.
                holder.action.setEnabled(product.isEligible());
                holder.action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        redeem(product);
                    }
                });
            }
        });
    }

    /** Shows the empty text instead of the list when there are no rows; returns true then. */
    private boolean showEmpty(RecyclerView recyclerView, TextView emptyView, List<?> rows) {
        // A null list and an empty list are treated the same.
        boolean empty = rows == null || rows.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Dropping the adapter releases the previous reply's rows while the list is hidden.
        if (empty)
            recyclerView.setAdapter(null);
        return empty;
    }

    /**
     * Null or empty text hides the view; the text is set either way, so a hidden view holds the
     * empty value.
     */
    private void setTextOrHide(TextView textView, CharSequence text) {
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }

    /**
     * Only a non-empty string that URLUtil accepts as a URL is loaded with Glide; anything else
     * hides the image view, so the row or header closes up around it.
     */
    private void loadImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty input gives "" without calling Html.fromHtml; the one-argument form is used on
     * every API level, hence the suppressed deprecation warning.
     */
    @SuppressWarnings("deprecation")
    private static CharSequence fromHtml(String html) {
        return TextUtils.isEmpty(html) ? "" : Html.fromHtml(html);
    }

    /** One row of any rewards list: image, title, subtitle, detail and an optional button. */
    class RowHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title, subtitle, detail;
        Button action;

        /**
         * Every rewards list uses the same row layout; a list that has no use for a part hides it
         * in bind or relies on the base reset.
         */
        RowHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_row_image);
            title = view.findViewById(R.id.tv_row_title);
            subtitle = view.findViewById(R.id.tv_row_subtitle);
            detail = view.findViewById(R.id.tv_row_detail);
            action = view.findViewById(R.id.btn_row_action);
        }

        void showImage(String url) {
            loadImage(image, url);
        }

        void showText(TextView textView, CharSequence text) {
            setTextOrHide(textView, text);
        }
    }

    /**
     * Each list supplies only bind; the base class inflates rewards_list_row and resets the parts
     * of a row that only some lists set.
     */
    abstract class RowAdapter<T> extends RecyclerView.Adapter<RowHolder> {
        /**
         * Held as given; getItemCount reads its size at each call.
         */
        private final List<T> rows;

        RowAdapter(List<T> rows) {
            this.rows = rows;
        }

        abstract void bind(RowHolder holder, T row);

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rewards_list_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            // A row reused within the same list keeps whatever an earlier bind set, so the button,
            // the click listeners and the fading are reset first; a bind then sets only what its
            // list uses, which is why feed rows never show the button.
            holder.action.setVisibility(View.GONE);
            holder.action.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setAlpha(1f);
            // bind receives the item at this position from the list given to the constructor.
            bind(holder, rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
