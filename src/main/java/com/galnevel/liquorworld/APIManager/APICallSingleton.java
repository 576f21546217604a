/*
 * Wraps the app's backend endpoints in fire-and-forget methods that fill a request with the stored
 * session fields, enqueue it on a shared Retrofit service and publish the outcome to an observer
 * singleton instead of returning it. Session fields come from SharedPrefencesSingleton through
 * getLoginRequest. The Retrofit proxy is a static field that only the constructor sets, so
 * getInstance must run once before any static request method. Most handlers send failures to
 * ErrorObserver, but a 401 whose detail reads "Invalid Session." goes through the
 * AppConstants.SERVICE flag to raiseSessionExporyOberser, which makes sure LoginService runs and
 * then broadcasts "ReLogin".
 */
package com.galnevel.liquorworld.APIManager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.galnevel.liquorworld.APIManager.RetrofitConfig.APIClient;
import com.galnevel.liquorworld.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.liquorworld.Application.DBottlecapp;
import com.galnevel.liquorworld.Models.LoginModel;
import com.galnevel.liquorworld.Models.ProductSearchModel;
import com.galnevel.liquorworld.Observers.AddressListObserver;
import com.galnevel.liquorworld.Observers.AddressObserver;
import com.galnevel.liquorworld.Observers.CartAddObserver;
import com.galnevel.liquorworld.Observers.CartDetailObserver;
import com.galnevel.liquorworld.Observers.CartPriceCheckObserver;
import com.galnevel.liquorworld.Observers.CartRemoveObserver;
import com.galnevel.liquorworld.Observers.CartUpdateObserver;
import com.galnevel.liquorworld.Observers.CouponObserver;
import com.galnevel.liquorworld.Observers.CustomerProfileUpdateObserver;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.EventObserver;
import com.galnevel.liquorworld.Observers.FacebookObserver;
import com.galnevel.liquorworld.Observers.FavoriteProductUpdateObserver;
import com.galnevel.liquorworld.Observers.ForgotPasswordObserver;
import com.galnevel.liquorworld.Observers.GCPKeysObserver;
import com.galnevel.liquorworld.Observers.InsertOrderObserver;
import com.galnevel.liquorworld.Observers.InviteFriendsObserver;
import com.galnevel.liquorworld.Observers.InviteObserver;
import com.galnevel.liquorworld.Observers.LoginObserver;
import com.galnevel.liquorworld.Observers.LogoutObserver;
import com.galnevel.liquorworld.Observers.LoyalityObserver;
import com.galnevel.liquorworld.Observers.LoyalityUpdateObserver;
import com.galnevel.liquorworld.Observers.NotificationsChangeStatusObserver;
import com.galnevel.liquorworld.Observers.NotificationsListObserver;
import com.galnevel.liquorworld.Observers.OrderCancleObserver;
import com.galnevel.liquorworld.Observers.OrderReorderObserver;
import com.galnevel.liquorworld.Observers.OrderStatusObserver;
import com.galnevel.liquorworld.Observers.OrdersListObserver;
import com.galnevel.liquorworld.Observers.PaymentInsertObserver;
import com.galnevel.liquorworld.Observers.PaymentMethodsObserver;
import com.galnevel.liquorworld.Observers.ProductDetailObserver;
import com.galnevel.liquorworld.Observers.ProductPredictiveSearchObserver;
import com.galnevel.liquorworld.Observers.ProductReviewsListObserver;
import com.galnevel.liquorworld.Observers.ProductSearchObserver;
import com.galnevel.liquorworld.Observers.ProfileGetDetailObserver;
import com.galnevel.liquorworld.Observers.RatingGivenObserver;
import com.galnevel.liquorworld.Observers.ReceipeDetailObserver;
import com.galnevel.liquorworld.Observers.ReceipeObserver;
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
import com.galnevel.liquorworld.Observers.SessionExpiryObserver;
import com.galnevel.liquorworld.Observers.StoreCreditObserver;
import com.galnevel.liquorworld.Observers.StoreGetHomeObserver;
import com.galnevel.liquorworld.Observers.StoreInfoObserver;
import com.galnevel.liquorworld.Observers.StoresListObserver;
import com.galnevel.liquorworld.Observers.UploadPicObserver;
import com.galnevel.liquorworld.Pojo.Request.Ads.AdViewCountRequest;
import com.galnevel.liquorworld.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.liquorworld.Pojo.Request.Cart.InsertOrderRequest;
import com.galnevel.liquorworld.Pojo.Request.Customer.CustomerProfileUpdateRequest;
import com.galnevel.liquorworld.Pojo.Request.Event.EventRequest;
import com.galnevel.liquorworld.Pojo.Request.ForgotPassword.ForgotPasswordRequest;
import com.galnevel.liquorworld.Pojo.Request.Invite.InviteRequest;
import com.galnevel.liquorworld.Pojo.Request.Invite.UserInviteRequest;
import com.galnevel.liquorworld.Pojo.Request.Login.LoginRequest;
import com.galnevel.liquorworld.Pojo.Request.Loyality.LoyalityRequest;
import com.galnevel.liquorworld.Pojo.Request.Orders.DeliverySolutionRequest;
import com.galnevel.liquorworld.Pojo.Request.Orders.OrdersCancleRequest;
import com.galnevel.liquorworld.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.liquorworld.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.liquorworld.Pojo.Request.Payment.PaymentInsertRequest;
import com.galnevel.liquorworld.Pojo.Request.Product.ProductRateRequestModel;
import com.galnevel.liquorworld.Pojo.Request.Product.ProductReviewsListRequest;
import com.galnevel.liquorworld.Pojo.Request.ProductSearch.ProductSearchRequest;
import com.galnevel.liquorworld.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.liquorworld.Pojo.Request.Receipe.ReceipeRequest;
import com.galnevel.liquorworld.Pojo.Request.Rewards.EnterReferralCodeRequest;
import com.galnevel.liquorworld.Pojo.Request.Rewards.InsertRewardRedemeptionRequest;
import com.galnevel.liquorworld.Pojo.Request.Rewards.RateStoreRequest;
import com.galnevel.liquorworld.Pojo.Request.Rewards.RewardsFeedsRequest;
import com.galnevel.liquorworld.Pojo.Request.Vantiv.TrackVantivModel;
import com.galnevel.liquorworld.Pojo.Request.Vantiv.TrackVantivResponse;
import com.galnevel.liquorworld.Pojo.Response.Cart.CartResponse;
import com.galnevel.liquorworld.Pojo.Response.Cart.InsertOrderResponse;
import com.galnevel.liquorworld.Pojo.Response.Coupons.CouponResponse;
import com.galnevel.liquorworld.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.liquorworld.Pojo.Response.Error.ErrorResponse;
import com.galnevel.liquorworld.Pojo.Response.Event.EventResponse;
import com.galnevel.liquorworld.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.liquorworld.Pojo.Response.ForgotPassword.ForgotPasswordResponse;
import com.galnevel.liquorworld.Pojo.Response.GCPResponse.GCPResponse;
import com.galnevel.liquorworld.Pojo.Response.Invite.InviteResponse;
import com.galnevel.liquorworld.Pojo.Response.Invite.UserInviteResponse;
import com.galnevel.liquorworld.Pojo.Response.Login.LoginResponse;
import com.galnevel.liquorworld.Pojo.Response.Login.LogoutResponse;
import com.galnevel.liquorworld.Pojo.Response.Loyality.LoyalityResponse;
import com.galnevel.liquorworld.Pojo.Response.NotificationChangeResponse.NotificationChangeStatusResponse;
import com.galnevel.liquorworld.Pojo.Response.Notifications.NotificationsListResponse;
import com.galnevel.liquorworld.Pojo.Response.Orders.DSP.DeliverySolutionResponse;
import com.galnevel.liquorworld.Pojo.Response.Orders.OrderCancleResponse;
import com.galnevel.liquorworld.Pojo.Response.Orders.OrderReorderResponse;
import com.galnevel.liquorworld.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.liquorworld.Pojo.Response.Payments.PaymentInsertResponse;
import com.galnevel.liquorworld.Pojo.Response.Payments.PaymentItemListResponse;
import com.galnevel.liquorworld.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.liquorworld.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.liquorworld.Pojo.Response.Product.ProductReviewsResposeModel;
import com.galnevel.liquorworld.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.liquorworld.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.liquorworld.Pojo.Response.Profile.AddressResponse;
import com.galnevel.liquorworld.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.liquorworld.Pojo.Response.Profile.UploadPicResponse;
import com.galnevel.liquorworld.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.liquorworld.Pojo.Response.Receipe.ReceipeResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardProducts.InsertRewardRedemptionResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardProducts.UserRewardsProductsResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsChallenges.EnterReferralCodeResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsChallenges.GetReferralResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsChallenges.InsertRateStoreResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsFeeds.RewardsFeedsResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.RewardsLeaderBoard.RewardsLeaderBoardResponse;
import com.galnevel.liquorworld.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.liquorworld.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.liquorworld.Pojo.Response.StoreList.StoreListResponse;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.LoginService;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.Utility;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Request methods are a mix of static and instance methods, yet they all use the static
 * apiInterface, so the instance mainly serves to run the constructor once. Results never come back
 * as return values; callers subscribe to the matching observer before calling.
 */
public class APICallSingleton {

    /**
     * Created on the first getInstance call and kept for the life of the process; getInstance
     * takes no lock while creating it.
     */
    private static APICallSingleton ourInstance;
    /**
     * apiInterface is the Retrofit proxy built in the constructor from APIClient.getClient().
     * Static request methods read it directly, so calling one before the first getInstance makes
     * it throw NullPointerException.
     */
    private static APIInterface apiInterface,apiProductSearchInterface;
    /**
     * Home response stored through setStoreGetHomeResponse and served by getStoreGetHomeResponse,
     * which replaces it with a new empty object when it holds no menu entries.
     */
    private static StoreGetHomeResponse storeGetHomeResponse;
    /**
     * Product list response held with plain get and set access; nothing in this class clears or
     * refreshes it.
     */
    private static ProductGetListResponse productGetListResponse;
    private static ListAppMenu listAppMenu;
    /**
     * ANDROID_ID read by the context constructor. getLoginRequest puts it in the deviceToken
     * field, while the deviceId field gets the token stored in SharedPrefencesSingleton. It stays
     * null if only the no-argument constructor has run.
     */
    private static String DeviceId;

    /**
     * Returns the cached home response only when it has an app menu with at least one list entry.
     * A null cache, a null menu and an empty list are all treated alike: SERVICE is set true, the
     * session-expiry path runs, and a new empty StoreGetHomeResponse replaces the cache and is
     * returned. Callers therefore never get null here, but they can get an object without a menu.
     */
    public static StoreGetHomeResponse getStoreGetHomeResponse() {
        if(storeGetHomeResponse != null && storeGetHomeResponse.getAppMenu() != null)
        {
            // Only the size is tested, so a menu list with 0 entries counts the same as a missing
            // menu. Example: a cached response with an empty list takes the else branch and
            // triggers the ReLogin broadcast.
            if(storeGetHomeResponse.getAppMenu().getListAppMenu().size() != 0) {
                return storeGetHomeResponse;
            }
            else {
                // SERVICE is set before raising, so any later "Invalid Session." 401 handler fires
                // the re-login path at once instead of only arming the flag.
                AppConstants.SERVICE = true;
                raiseSessionExporyOberser();
                // The new object replaces the stale cache. Unless it carries a menu, the next call
                // takes this path again and repeats the ReLogin, until setStoreGetHomeResponse
                // stores a response that has one.
                storeGetHomeResponse = new StoreGetHomeResponse();
                return storeGetHomeResponse;
            }

        }
        else {
                // Same recovery as the empty-list case: SERVICE is armed, re-login is requested,
                // and a fresh empty response is returned instead of null.
                AppConstants.SERVICE = true;
                raiseSessionExporyOberser();
                storeGetHomeResponse = new StoreGetHomeResponse();
            return storeGetHomeResponse;
        }
    }

    /**
     * Stores the reference it is given. Passing null makes the next getStoreGetHomeResponse call
     * take the session-expiry path.
     */
    public static void setStoreGetHomeResponse(StoreGetHomeResponse storeGetHomeResponse) {
        APICallSingleton.storeGetHomeResponse = storeGetHomeResponse;
    }

    public static ProductGetListResponse getProductGetListResponse() {
        return productGetListResponse;
    }

    public static void setProductGetListResponse(ProductGetListResponse productGetListResponse) {
        APICallSingleton.productGetListResponse = productGetListResponse;
    }

    /**
     * Builds the singleton on the first call with the given context and returns that same instance
     * afterward; the context passed on later calls is ignored. The first call also assigns the
     * static apiInterface and DeviceId that the request methods depend on.
     */
    public static APICallSingleton getInstance(Context context) {

        if (ourInstance == null)
            ourInstance = new APICallSingleton(context);

        return ourInstance;
    }



    /**
     * Creates the Retrofit service and reads Settings.Secure.ANDROID_ID through the context's
     * content resolver, storing both in static fields shared by every method.
     */
    private APICallSingleton(Context context) {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        DeviceId = Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The no-argument variant creates only the Retrofit service and leaves DeviceId as it was;
     * getInstance always uses the context constructor.
     */
    private APICallSingleton() {
        apiInterface = APIClient.getClient().create(APIInterface.class);
    }


    /*
    ----------------------------Get Stores Request------------------------------------
     */
    public static void makeGetStoresListRequest(final Context context) {
        // Fetches the store list using the current session fields and publishes it to
        // StoresListObserver. The request is built before the network check, so preferences are
        // read even when the method then returns offline.
        final LoginRequest loginRequest = getLoginRequest(context);

        // Creating the Call only prepares it; nothing is sent until enqueue. Returning at the
        // network check below therefore leaves no request pending.
        Call<StoreListResponse> stores = apiInterface.getStoresList(loginRequest);

        // Offline ends the method silently, and no observer is notified, so a screen waiting for
        // the store list receives nothing.
        if (!Utility.isNetworkAvailable(context))
            return;

        // enqueue runs the call on Retrofit's background executor. onResponse is delivered for any
        // HTTP status code, and onFailure only when no usable response arrived.
        stores.enqueue(new Callback<StoreListResponse>() {
            @Override
            public void onResponse(Call<StoreListResponse> call, Response<StoreListResponse> response) {

                try {
                    // Only exactly 200 counts as success. A 201 or 204 falls into default and
                    // raises a generic error.
                    switch (response.code()) {
                        case 200:
                            StoreListResponse listResponse = response.body();
                            // The parsed list is passed to StoresListObserver as it is; this class
                            // keeps no copy of it.
                            StoresListObserver.getSharedInstance().raiseNotification(listResponse);
                            break;

                        // 401 handling, repeated in nearly the same shape by most request methods
                        // below. The raw error body is parsed into ErrorResponse. A detail equal
                        // to "Invalid Session." (case ignored) runs the session-expiry logic, and
                        // any other detail raises a generic error. An empty body raises nothing at
                        // all.
                        case 401:
                            // string() reads and consumes the error body stream, so it can be read
                            // only once per response. A null errorBody throws here and is handled
                            // by the catch below.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                // A new Gson instance maps the body text into ErrorResponse. A
                                // body that is not valid JSON throws inside the try.
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    // SERVICE works as an arm-then-fire switch. While it is false,
                                    // the first invalid-session 401 only sets it true and stays
                                    // quiet; the next one, seen with it true, calls
                                    // raiseSessionExporyOberser. getStoreGetHomeResponse also sets
                                    // it true, and nothing in this class sets it back to false, so
                                    // once armed every later invalid-session 401 fires.
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    // Any 401 detail other than the invalid-session text gets a
                                    // generic error with a null message.
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            // Statuses other than 200 and 401, such as 404 or 500, all collapse
                            // into the same null-message error.
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;
                    }
                } catch (Exception e) {
                    // Exceptions inside the switch report a null message here, for example a
                    // non-JSON error body, a missing errorBody or an ErrorResponse without detail
                    // text.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
            }

            @Override
            public void onFailure(Call<StoreListResponse> call, Throwable t) {
                // Transport problems such as no route, timeout or an unreadable success body
                // arrive here as a generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });
    }


    /*
    ----------------------Ad View Count Request--------------------------
     */

    public void adViewCountRequest(Context context , Integer adId , boolean view , boolean isClick)
    {

        // Checks the network first, so nothing is built when offline. When online it copies app,
        // device, session, store and user ids from the common login request into an
        // AdViewCountRequest, together with the ad id and the view and click flags.
        if (!Utility.isNetworkAvailable(context))
            return;

        LoginRequest loginRequest = getLoginRequest(context);
        AdViewCountRequest adViewCountRequest = new AdViewCountRequest();
        adViewCountRequest.setAppId(loginRequest.getAppId());
        adViewCountRequest.setDeviceType(loginRequest.getDeviceType());
        adViewCountRequest.setDeviceId(loginRequest.getDeviceId());
        adViewCountRequest.setSessionId(loginRequest.getSessionId());
        adViewCountRequest.setStoreId(loginRequest.getStoreId());
        // adId is a boxed Integer and is passed through unchanged, null included.
        adViewCountRequest.setAdId(adId);
        adViewCountRequest.setUserId(loginRequest.getUserId());
        adViewCountRequest.setView(view);
        adViewCountRequest.setClick(isClick);
        // The reply is typed as a plain String and never read.
        Call<String> adViewCount = apiInterface.getAdViewCount(adViewCountRequest);
        adViewCount.enqueue(new Callback<String>() {
            // onResponse does nothing for any status code, including 401, so an expired session
            // never triggers re-login from this call.
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // Only a transport failure is reported; every HTTP status, error or not, passes
                // without notice.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });

    }

    /*
    ----------------------Customer Login Request--------------------------
     */
    static public void makeCutomerLoginRequest(Context context, LoginModel loginModel) {

        // Starts from the common session request, then overwrites deviceId with the stored device
        // token (the value getLoginRequest already put there). It adds the IP, app version, build
        // manufacturer and model, credentials, source id and login type.
        LoginRequest loginRequest = getLoginRequest(context);
        loginRequest.setUserIp(loginModel.getIPAddress());
        loginRequest.setAppVersion(AppConstants.versionName);
        loginRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        loginRequest.setDeviceManufacturer(Build.MANUFACTURER);
        loginRequest.setDeviceModel(Build.MODEL);
        // deviceOS is the fixed text "Android", and the OS version comes from
        // Build.VERSION.RELEASE, for example "13".
        loginRequest.setDeviceOS("Android");
        loginRequest.setDeviceOSVersion(Build.VERSION.RELEASE);
        loginRequest.setEmailId(loginModel.getEmailId());
        // The source id is whatever was last saved to preferences; the Facebook flow below saves
        // it before its model reaches FacebookObserver.
        loginRequest.setSourceId(SharedPrefencesSingleton.getInstance(context).getSourceId());
        loginRequest.setPassword(loginModel.getPassword());
        loginRequest.setLoginType(loginModel.getLoginType());

        // The offline check comes after the whole request is built. Returning here notifies no
        // observer, so the login screen gets no error.
        if (!Utility.isNetworkAvailable(context))
            return;

        // customerLogInORSignup is used both for email logins and for whatever login type the
        // model carries; the endpoint gets the loginType field to tell them apart.
        Call<LoginResponse> login = apiInterface.customerLogInORSignup(loginRequest);

        login.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // isSuccessful accepts any 2xx status, so unlike the other handlers here, a 201 or
                // 204 also reaches LoginObserver. There is no session-expiry branch, and a 401
                // falls to the generic error.
                if (response.isSuccessful()) {
                    LoginObserver.getSharedInstance().raiseNotification(response.body());
                } else if (response.code() == 500) {
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                } else {
                    // Every other non-2xx code, 401 and 404 included, raises the null-message
                    // error.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Network or parsing failure of the login call goes to the same generic error as
                // other failures.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }

    /*
    -----------------------Facebook Login  Request-----------------------
     */
    public void setFacebookLoginRequest(final Context context, CallbackManager callbackManager) {

        // Registers a result callback on the shared Facebook LoginManager; the login itself is not
        // started here. Results arrive through the CallbackManager that the caller feeds with
        // activity results. When offline nothing is registered, so a Facebook login started later
        // gets no handling from this class.
        if (!Utility.isNetworkAvailable(context))
            return;

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        Profile profile = Profile.getCurrentProfile();
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),

                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        try {
                                            // If the Graph call produced no JSON object, the reads
                                            // below throw, and the empty outer catch ends the
                                            // callback without notifying FacebookObserver.
                                            if (response != null) {
                                                JSONObject json = response.getJSONObject();
                                                LoginModel loginModel = new LoginModel();
                                                // The password is sent empty and loginType is set to
                                                // "F" for this path.
                                                loginModel.setPassword("");//sending blank
                                                loginModel.setLoginType("F");
                                                try {
                                                    // The Facebook id is parsed as a long twice: once
                                                    // saved as the source id that
                                                    // makeCutomerLoginRequest later sends, and once as
                                                    // the model's user id. A JSONException on either is
                                                    // only logged. A non-numeric id throws
                                                    // NumberFormatException, which is not a
                                                    // JSONException and goes to the outer catch, so
                                                    // nothing is published.
                                                    SharedPrefencesSingleton.getInstance(context).saveSourceId(Long.parseLong(json.getString("id")));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    loginModel.setUserId(Long.parseLong(json.getString("id")));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    // If the "email" key is missing, the email falls
                                                    // back to an empty string and the model is still
                                                    // published.
                                                    loginModel.setEmailId(json.getString("email"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    loginModel.setEmailId("");
                                                }

                                                // Reached only when the response and both id reads
                                                // got this far; subscribers receive the filled
                                                // model.
                                                FacebookObserver.getSharedInstance().raiseNotification(loginModel);

                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        // Asks Graph for id, first and last name and email; the callback above
                        // reads only id and email.
                        parameters.putString("fields", "id, first_name, last_name, email");
                        request.setParameters(parameters);
                        // executeAsync runs the Graph request off the calling thread, and
                        // onCompleted fires when it returns.
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                    }
                });
    }


    /*
    ------------------------------------Store Get Home Request-----------------------------------
     */
    public void makeStoreGetHomeRequest(final Context context) {

        // AppConstants.storeGetHome guards against concurrent calls. It is set true before the
        // call and reset to false when offline, on any response and on failure. A second call
        // while one is pending returns at once without notifying anyone, so only the first call's
        // result is delivered.
        if(!AppConstants.storeGetHome) {
            AppConstants.storeGetHome = true;
            LoginRequest storeGetHome = getLoginRequest(context);
            // featureProduct is switched on only for this home request.
            storeGetHome.setFeatureProduct(true);

            // Unlike most methods here, offline raises a generic error. The guard is cleared first
            // so that a later call is not blocked.
            if (!Utility.isNetworkAvailable(context)) {
                AppConstants.storeGetHome = false;
                ErrorObserver.getSharedInstance().raiseNotification(null);
                return;
            }

            // The Call is created only after the offline check passes, so an offline attempt
            // leaves nothing pending behind the guard.
            Call<StoreGetHomeResponse> homeStore = apiInterface.getStoreHome(storeGetHome);

            homeStore.enqueue(new Callback<StoreGetHomeResponse>() {
                @Override
                public void onResponse(Call<StoreGetHomeResponse> call, Response<StoreGetHomeResponse> response) {
                    // The guard is cleared before the status is handled, so a subscriber that
                    // calls this method again while handling its notification is not blocked.
                    AppConstants.storeGetHome = false;
                    try {
                        switch (response.code()) {

                            case 200:
                                // The body goes to StoreGetHomeObserver but is not cached; storing
                                // it for getStoreGetHomeResponse is left to
                                // setStoreGetHomeResponse.
                                StoreGetHomeObserver.getSharedInstance().raiseNotification(response.body());
                                break;

                            // The 401 path follows the shared pattern, with invalid-session detail
                            // routed through the SERVICE flag.
                            case 401:
                                String errorResponse = response.errorBody().string();
                                if (!TextUtils.isEmpty(errorResponse)) {
                                    Gson gson = new Gson();
                                    ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                    String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                    if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                        if(AppConstants.SERVICE) {
                                            raiseSessionExporyOberser();
                                        }
                                        else
                                            AppConstants.SERVICE = true;
                                    } else {
                                        ErrorObserver.getSharedInstance().raiseNotification(null);
                                    }
                                }
                                break;

                            default:
                                ErrorObserver.getSharedInstance().raiseNotification(null);
                                break;
                        }
                    } catch (Exception e) {
                        // Exceptions here report the text "Server internal exception", where the
                        // store-list handler sends null.
                        ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                    }
                }

                @Override
                public void onFailure(Call<StoreGetHomeResponse> call, Throwable t) {
                    // Failure also clears the guard, so the next call can try again.
                    AppConstants.storeGetHome = false;
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
            });
        }
    }

    /*
    ---------------------Product Favorite Update------------------------------
     */
    public void makeFavoriteUpdateRequest(final Context context, int productId, boolean isFavorite) {

        // Sends the product id and the new favorite flag with the session fields; the server reply
        // goes to FavoriteProductUpdateObserver.
        LoginRequest loginRequest = getLoginRequest(context);
        loginRequest.setProductId(productId);
        loginRequest.setFavoriteStatus(isFavorite);

        // Offline returns before the call is made, and the caller's progress dialog is not hidden
        // on that path.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<FavoriteProductUpdateResponse> favoriteProductUpdateCall = apiInterface.favoriteProductUpdate(loginRequest);

        favoriteProductUpdateCall.enqueue(new Callback<FavoriteProductUpdateResponse>() {
            @Override
            public void onResponse(Call<FavoriteProductUpdateResponse> call, Response<FavoriteProductUpdateResponse> response) {
                try {
                    switch (response.code()) {

                        case 200:
                            // The body is forwarded unchanged; subscribers decide from it whether
                            // the flag changed.
                            FavoriteProductUpdateObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // Same invalid-session handling as the other requests, with the
                            // SERVICE flag deciding between arming and firing the re-login.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Errors thrown while handling the status are reported as "Server internal
                    // exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
                // Runs after the switch and catch for every HTTP outcome, so a dialog shown by the
                // caller is dismissed whether the update worked or not. The empty text argument
                // goes with the hide request.
                Utility.showORHideDialog(false, "");

            }

            @Override
            public void onFailure(Call<FavoriteProductUpdateResponse> call, Throwable t) {
                ErrorObserver.getSharedInstance().raiseNotification(null);
                // The failure path also hides the dialog, right after reporting the error.
                Utility.showORHideDialog(false, "");
            }
        });
    }

    /*
    --------------------------------Get Login Request Method----------------------------------
     */

    private static LoginRequest getLoginRequest(Context context)
    {
        // Builds a new LoginRequest on every call with the fields most endpoints need. The app id
        // comes from AppConstants; session, store and user ids come from preferences; device type
        // is fixed to "A"; deviceToken gets the ANDROID_ID from the constructor; deviceId gets the
        // stored device token. Callers may change the returned object freely, since it is never
        // shared. Values are read at call time, so a session id saved after login is used by the
        // very next request.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setAppId(AppConstants.APP_ID);
        loginRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        loginRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        loginRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        loginRequest.setDeviceType("A");
        // DeviceId is null until the context constructor has run, and the field is then sent
        // empty.
        loginRequest.setDeviceToken(DeviceId);
        loginRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        return loginRequest;
    }


    /*
    ---------------------------------Get Coupons Request-----------------------------------
     */
    public static void makeGetCouponsRequest(final Context context) {

        // Loads the coupons for the current session and publishes them to CouponObserver. Offline
        // returns without any notice.
        LoginRequest couponLoginRequest = getLoginRequest(context);

        if (!Utility.isNetworkAvailable(context))
            return;

        // The request object is passed as the call body exactly as built, with no extra
        // coupon-specific fields.
        Call<CouponResponse> coupon = apiInterface.getCoupons(couponLoginRequest);
        coupon.enqueue(new Callback<CouponResponse>() {
            @Override
            public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {

                try {
                    switch (response.code()) {
                        case 200:
                            // The coupon list reaches subscribers exactly as parsed.
                            CouponObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // Same 401 reading as elsewhere: an error body with "Invalid Session."
                            // goes through the SERVICE flag, and any other detail gets a generic
                            // error.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;
                    }
                } catch (Exception e) {
                    // A failure while reading the 401 body or notifying is reported as "Server
                    // internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<CouponResponse> call, Throwable t) {

                // Connection-level failure of the coupon call gives the null-message error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });
    }


    /*
    --------------------------------Get Notifications Request------------------------------------
     */
    public static void makeGetNotificationRequest(final Context context) {

        // Always asks for the first page of 20 notifications; this method has no parameter for
        // later pages.
        LoginRequest loginRequest = getLoginRequest(context);
        loginRequest.setPageNumber(1);
        loginRequest.setPageSize(20);

        // The paging values are set before the offline check, but nothing is sent when offline.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<NotificationsListResponse> notificationsListResponseCall = apiInterface.getNotificationsList(loginRequest);
        notificationsListResponseCall.enqueue(new Callback<NotificationsListResponse>() {
            @Override
            public void onResponse(Call<NotificationsListResponse> call, Response<NotificationsListResponse> response) {
                try {
                    switch (response.code()) {
                        case 200:
                            // The whole page of 20 or fewer items is handed over in one
                            // notification.
                            NotificationsListObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The 401 body handling matches the shared pattern, including no
                            // notification when the body is empty.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handling errors here use the "Server internal exception" text.
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<NotificationsListResponse> call, Throwable t) {
                // Transport failures produce the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }


    /*
    ---------------------------------Get Notifications Change Status Request-----------------------------------
     */
    public static void makeGetNotificationChangeRequest(final Context context, boolean status) {

        // Sends the notification on or off flag with the session fields and forwards the server
        // reply to NotificationsChangeStatusObserver.
        LoginRequest notificationChange = getLoginRequest(context);
        notificationChange.setNotificationStatus(status);

        if (!Utility.isNetworkAvailable(context))
            return;

        // The flag is the only value beyond the common session fields.
        Call<NotificationChangeStatusResponse> notificationsStatus = apiInterface.getNotificationsStatus(notificationChange);
        notificationsStatus.enqueue(new Callback<NotificationChangeStatusResponse>() {
            @Override
            public void onResponse(Call<NotificationChangeStatusResponse> call, Response<NotificationChangeStatusResponse> response) {

                try {
                    switch (response.code()) {

                        case 200:
                            // Subscribers get the server's confirmation, not the value that was
                            // sent.
                            NotificationsChangeStatusObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // Invalid-session replies go through the SERVICE arm-then-fire logic;
                            // other 401 texts raise a null-message error.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Exceptions raised while handling the status code report "Server internal
                    // exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<NotificationChangeStatusResponse> call, Throwable t) {
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }

    /*
     ---------------------Product Predictive Search Request Method----------------------------
     */

    public void makeProductSearch(final Context context, String word)
    {
        // Predictive search sends only the store id and the typed word in a ProductSearchRequest.
        // Session, user and device fields are read from the login request but not copied.
        ProductSearchRequest productSearchRequest = new ProductSearchRequest();
        LoginRequest rootRequest = getLoginRequest(context);
        productSearchRequest.setStoreId(rootRequest.getStoreId());
        productSearchRequest.setSearchWord(word);

        // An offline check after building the request returns quietly, with no observer told.
        if (!Utility.isNetworkAvailable(context))
            return;

        // Earlier searches are not cancelled, so for fast typing several replies can reach the
        // observer in the order the server answers them.
        Call<ProductSearchResponse> make_predictive_search = apiInterface.makeProductSearch(productSearchRequest);
        make_predictive_search.enqueue(new Callback<ProductSearchResponse>() {

            @Override
            public void onResponse(Call<ProductSearchResponse> call, Response<ProductSearchResponse> response) {
                try {
                    switch (response.code()) {
                        case 200:
                            // Suggestions are published to ProductPredictiveSearchObserver,
                            // separate from the ProductSearchObserver used by
                            // makeGetSearchRequest.
                            ProductPredictiveSearchObserver.getSharedInstance().raiseNotification(response.body());

                            break;

                        case 401:
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        // This handler raises "ReLogin" on SessionExpiryObserver
                                        // directly instead of calling raiseSessionExporyOberser,
                                        // so it never starts LoginService itself.
                                        SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // A Gson parse error or a null errorDetail is reported here too.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
            }

            @Override
            public void onFailure(Call<ProductSearchResponse> call, Throwable t) {
                // A failed suggestion call shows the same generic error as other calls.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });

    }



    /*
    --------------------------------Get Product List Request Method----------------------------------
   */

    public static void makeGetSearchRequest(Context context, final ProductSearchModel productSearchModel) {

        // Copies paging, stock, club, favorite, keyword and filter ids from the ProductSearchModel
        // onto the common login request. The model's getPriceId fills priceRangeId, and the
        // region, type, varietal, country and size ids pass through unchanged.
        LoginRequest productSearchRequest = getLoginRequest(context);

        productSearchRequest.setPageSize(productSearchModel.getPageSize());
        productSearchRequest.setPageNumber(productSearchModel.getPageNumber());
        productSearchRequest.setIsClub(productSearchModel.getIsClub());
        productSearchRequest.setFeatureProduct(productSearchModel.isFeatureProduct());
        productSearchRequest.setIsStock(productSearchModel.getIsStock());
        productSearchRequest.setFavorite(productSearchModel.isFavorite());
        productSearchRequest.setKeyWord(productSearchModel.getKeyWord());
        productSearchRequest.setCategoryId(productSearchModel.getCategoryId());

        productSearchRequest.setRegionId(productSearchModel.getRegionId());
        productSearchRequest.setTypeId(productSearchModel.getTypeId());
        productSearchRequest.setVaritalId(productSearchModel.getVaritalId());
        productSearchRequest.setCountryId(productSearchModel.getCountryId());

        productSearchRequest.setSizeId(productSearchModel.getSizeId());
        productSearchRequest.setPriceRangeId(productSearchModel.getPriceId());

        // The offline return comes after the mapping, so callers get no result and no error.
        if (!Utility.isNetworkAvailable(context))
            return;

        // Calls already in flight are not cancelled, so results from several searches reach
        // ProductSearchObserver in the order they complete.
        Call<ProductGetListResponse> productsList = apiInterface.getProductList(productSearchRequest);

        productsList.enqueue(new Callback<ProductGetListResponse>() {
            @Override
            public void onResponse(Call<ProductGetListResponse> call, Response<ProductGetListResponse> response) {

                try {
                    switch (response.code()) {

                        case 200:
                            // A page of products goes to ProductSearchObserver; nothing here
                            // stores it in the static productGetListResponse.
                            ProductSearchObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                // This 401 branch ignores AppConstants.SERVICE. Every
                                // invalid-session reply calls raiseSessionExporyOberser at once,
                                // without the arm-then-fire step used elsewhere.
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session."))
                                    raiseSessionExporyOberser();
                                else
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Errors during handling report a null message rather than the
                    // server-exception text.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
            }

            @Override
            public void onFailure(Call<ProductGetListResponse> call, Throwable t) {
                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });

    }

    /*
    ----------------------------Profile Get Detail Request----------------------
     */
    public void makeProfileGetDetailRequest(Context context) {

        // Fetches the profile detail for the stored user and publishes it to
        // ProfileGetDetailObserver; the final local keeps it unchanged after the network check.
        final LoginRequest loginRequest = getLoginRequest(context);
        if (!Utility.isNetworkAvailable(context))
            return;
        // Nothing beyond the common session fields is sent.
        Call<ProfileGetDetailResponse> getDetailResponseCall = apiInterface.getProfileDetail(loginRequest);
        getDetailResponseCall.enqueue(new Callback<ProfileGetDetailResponse>() {
            @Override
            public void onResponse(Call<ProfileGetDetailResponse> call, Response<ProfileGetDetailResponse> response) {
                try {
                    switch (response.code()) {

                        case 200:
                            // The profile is delivered as parsed; this class does not store it
                            // anywhere.
                            ProfileGetDetailObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The 401 handling follows the shared pattern, with the SERVICE flag
                            // deciding whether this reply only arms re-login or fires it.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Failures while handling the status are reported as "Server internal
                    // exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<ProfileGetDetailResponse> call, Throwable t) {
                // Network-level failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }

    /*
    --------------------------------Get Product Details Request Method------------------------------------
     */

    public void makeProductDetailRequest(final Context context, int productId)
    {
        // Requests one product's details by id; the result goes to ProductDetailObserver.
        final LoginRequest productDetailRequest = getLoginRequest(context);
        productDetailRequest.setProductId(productId);

        // Offline returns before the call exists, and the caller's dialog, if any, stays as it is.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<ProductResponseModel> productDetails = apiInterface.getProductDetails(productDetailRequest);
        productDetails.enqueue(new Callback<ProductResponseModel>() {
            @Override
            public void onResponse(Call<ProductResponseModel> call, Response<ProductResponseModel> response) {
                // The dialog is hidden before the status is examined, so subscribers run with it
                // already dismissed. onFailure does not call it.
                Utility.showORHideDialog(false, "");
                try {
                    switch (response.code()) {

                        case 200:
                            // A successful body goes straight to ProductDetailObserver.
                            ProductDetailObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The invalid-session detail follows the usual SERVICE logic; any
                            // other 401 detail gives a null-message error.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        // 400 is handled only in this method: the error body's detail text is
                        // logged and passed to ErrorObserver as the message. An empty body raises
                        // nothing, and an ErrorResponse without detail passes null.
                        case 400:
                            String strRes = response.errorBody().string();
                            if (!TextUtils.isEmpty(strRes)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeError = gson.fromJson(strRes, ErrorResponse.class);
                                // The full 400 body is written to the debug log under the
                                // "ApiSingleton" tag.
                                Log.d("ApiSingleton", "onError 400 Response: " + strRes);
                                ErrorObserver.getSharedInstance().raiseNotification(tonodeError.getErrorDetail());
                            }
                            break;

                        default:
                            // Remaining status codes give the generic error.
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;
                    }
                } catch (Exception e) {
                    // A failure while parsing a 400 or 401 body is reported as "Server internal
                    // exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<ProductResponseModel> call, Throwable t) {
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }

    /*
    -------------------------------------Product Review Request Method------------------------------
     */

    public void insertReviewByUser(final Context context, ProductRateRequestModel request)
    {

        // Copies the product id, rating and description from the model onto the login request. The
        // reply goes to RatingGivenObserver, the same observer updateReviewByUser uses, so
        // subscribers cannot tell from the observer alone which call answered.
        LoginRequest productRatingRequest = getLoginRequest(context);
        productRatingRequest.setProductId(request.getPID());
        productRatingRequest.setReviewRating(request.getReviewRating());
        productRatingRequest.setReviewDescription(request.getReviewDescription());
        // The offline check follows the request build and returns without notice.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<ProductRatingResponse> product_rating = apiInterface.productInsertReview(productRatingRequest);

        product_rating.enqueue(new Callback<ProductRatingResponse>() {
            @Override
            public void onResponse(Call<ProductRatingResponse> call, Response<ProductRatingResponse> response) {

                try {
                    switch (response.code()) {

                        case 200:
                            // The stored review comes back to RatingGivenObserver.
                            RatingGivenObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // Same 401 path as the other calls, with only "Invalid Session."
                            // treated as a session problem.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;
                    }
                } catch (Exception e) {
                    // Exceptions in the handler send "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }

            }

            @Override
            public void onFailure(Call<ProductRatingResponse> call, Throwable t) {

                // Network failure gives the null-message error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });
    }

    /*
    ----------------------------Review Update By User -----------------------------------------------
     */

    public void updateReviewByUser(final Context context, ProductRateRequestModel request) {

        // Same fields as insertReviewByUser plus the review id that picks which review to change,
        // sent to the update endpoint.
        LoginRequest productRatingRequest = getLoginRequest(context);

        productRatingRequest.setProductId(request.getPID());
        productRatingRequest.setReviewRating(request.getReviewRating());
        // The review id comes straight from the model; this method does not validate it.
        productRatingRequest.setReviewId(request.getReviewID());
        productRatingRequest.setReviewDescription(request.getReviewDescription());

        if (!Utility.isNetworkAvailable(context))
            return;

        Call<ProductRatingResponse> product_rating = apiInterface.productUpdateReview(productRatingRequest);

        product_rating.enqueue(new Callback<ProductRatingResponse>() {
            @Override
            public void onResponse(Call<ProductRatingResponse> call, Response<ProductRatingResponse> response) {
                try {
                    switch (response.code()) {

                        case 200:
                            // Success shares RatingGivenObserver with the insert flow, as noted
                            // above.
                            RatingGivenObserver.getSharedInstance().raiseNotification(response.body());

                            break;

                        case 401:
                            // The 401 body is read and matched against "Invalid Session." in the
                            // same way as the other requests.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler errors are reported with the server-exception text.
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }


            }

            @Override
            public void onFailure(Call<ProductRatingResponse> call, Throwable t) {

                // Transport failure of the update raises the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });
    }

    /*
    --------------------------------Add Product to Cart Request Method------------------------------------
     */

    public void makeAddProductToCart(final Context context, CartDetailRequest cartDetailRequest) {

        // Fills the caller's CartDetailRequest in place with store, user, session, app, device
        // type and device id. The caller's object is therefore changed even when the method then
        // returns offline.
        LoginRequest rootRequest = getLoginRequest(context);
        cartDetailRequest.setStoreId(rootRequest.getStoreId());
        cartDetailRequest.setUserId(rootRequest.getUserId());
        cartDetailRequest.setSessionId(rootRequest.getSessionId());
        cartDetailRequest.setAppId(rootRequest.getAppId());
        cartDetailRequest.setDeviceType(rootRequest.getDeviceType());
        cartDetailRequest.setDeviceId(rootRequest.getDeviceId());

        // Offline returns without hiding the caller's dialog or notifying anyone.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<CartResponse> addItemCart = apiInterface.addItemCart(cartDetailRequest);

        addItemCart.enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                try {
                    switch (response.code()) {

                        case 200:
                            // The updated cart goes to CartAddObserver first, and only then is the
                            // dialog hidden.
                            CartAddObserver.getSharedInstance().raiseNotification(response.body());
                            Utility.showORHideDialog(false, "");
                            break;

                        case 401:
                            // The invalid-session check follows the SERVICE arm-then-fire rule
                            // like the rest of the class.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                    raiseSessionExporyOberser();
                                }
                                else
                                    AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler exceptions in the cart flows report a null message.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
                // Runs after every response path, so the dialog is also dismissed after 401 and
                // error statuses; on 200 the hide request is sent a second time.
                Utility.showORHideDialog(false, "");
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {

                ErrorObserver.getSharedInstance().raiseNotification(null);
                // The failure path reports first and then hides the dialog.
                Utility.showORHideDialog(false, "");
            }
        });
    }

    /*
    --------------------------------Remove Product to Cart Request Method------------------------------------
     */

    public void makeRemoveProductToCart(final Context context, CartDetailRequest cartDetailRequest) {

        // Fills only the store, user, session and app ids. Device type and device id on the
        // caller's request stay as the caller set them, unlike in makeAddProductToCart.
        LoginRequest rootRequest = getLoginRequest(context);
        cartDetailRequest.setStoreId(rootRequest.getStoreId());
        cartDetailRequest.setUserId(rootRequest.getUserId());
        cartDetailRequest.setSessionId(rootRequest.getSessionId());
        cartDetailRequest.setAppId(rootRequest.getAppId());

        // Offline returns early, and the dialog is not touched.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<CartResponse> removeItemCart = apiInterface.removeItemCart(cartDetailRequest);

        removeItemCart.enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                try {
                    switch (response.code()) {
                        case 200:
                            // The resulting cart goes to CartRemoveObserver, and the dialog is
                            // hidden after the notification.
                            CartRemoveObserver.getSharedInstance().raiseNotification(response.body());
                            Utility.showORHideDialog(false, "");
                            break;

                        case 401:
                            // Same 401 body parsing as elsewhere; an empty body produces no
                            // notification.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Exceptions report a null message, as in the add-to-cart handler.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
                // The hide after the try covers the 401 and default paths too.
                Utility.showORHideDialog(false, "");
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {

                ErrorObserver.getSharedInstance().raiseNotification(null);
                // On transport failure the error is raised before the dialog is hidden.
                Utility.showORHideDialog(false, "");

            }
        });


    }

    //--------------------------------Product Reviews List Request Method------------------------------------

    public void makeProductReviesListRequest(Context context, ProductReviewsListRequest request) {

        // Sends the product id plus page number and size taken from the request; the paging values
        // are passed through without checks.
        LoginRequest loginRequest = getLoginRequest(context);
        loginRequest.setProductId(request.getPID());
        loginRequest.setPageNumber(request.getPageNumber());
        loginRequest.setPageSize(request.getPageSize());

        // When offline the list is simply not requested, and no observer hears about it.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<ProductReviewsResposeModel> product_reviews = apiInterface.getProductReviews(loginRequest);

        product_reviews.enqueue(new Callback<ProductReviewsResposeModel>() {
            @Override
            public void onResponse(Call<ProductReviewsResposeModel> call, Response<ProductReviewsResposeModel> response) {

                try {
                    switch (response.code()) {

                        case 200:
                        // A page of reviews is published to ProductReviewsListObserver.
                        ProductReviewsListObserver.getSharedInstance().raiseNotification(response.body());
                        break;

                        case 401:
                            // The 401 handling is the shared pattern; details other than "Invalid
                            // Session." give a null-message error.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler exceptions use the server-exception text.
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<ProductReviewsResposeModel> call, Throwable t) {
                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }


    //--------------------------------Customer Profile Update------------------------------------ 

    public void customerProfileUpdate(final Context context, CustomerProfileUpdateRequest customerProfileUpdate) {

        // The caller's request is sent exactly as built; no session fields are added here.
        if (!Utility.isNetworkAvailable(context))
            return;

        // The update endpoint receives the CustomerProfileUpdateRequest object directly.
        Call<CustomerProfileUpdateResponse> customer_profile_update = apiInterface.customerProfileUpdate(customerProfileUpdate);
        customer_profile_update.enqueue(new Callback<CustomerProfileUpdateResponse>() {
            @Override
            public void onResponse(Call<CustomerProfileUpdateResponse> call, Response<CustomerProfileUpdateResponse> response) {

                try {
                    switch (response.code()) {

                        case 200:
                            // The server reply goes to CustomerProfileUpdateObserver; refreshing
                            // the cached profile is left to the subscribers.
                            CustomerProfileUpdateObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The invalid-session text follows the SERVICE flag, and anything else
                            // gives a generic error.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Exceptions while handling the reply report "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<CustomerProfileUpdateResponse> call, Throwable t) {

                // Network failure raises the null-message error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }


    //-------------------------------Rewards Challenges------------------------------

    public void makeRewardsChallengesRequest(final Context context)
    {
        // The network check runs before the request is built, so being offline costs no preference
        // reads.
        if (!Utility.isNetworkAvailable(context))
            return;

        LoginRequest rootRequest = getLoginRequest(context);
        // Only the common session fields are sent.
        Call<RewardsChallengesResponse> rewardsChallenges = apiInterface.getRewardsChallenges(rootRequest);
        rewardsChallenges.enqueue(new Callback<RewardsChallengesResponse>() {
            @Override
            public void onResponse(Call<RewardsChallengesResponse> call, Response<RewardsChallengesResponse> response) {
                try {
                    switch (response.code()) {

                        case 200:
                            // The challenge list is delivered as parsed to
                            // RewardsChallengesObserver.
                            RewardsChallengesObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The 401 path matches the other reward calls: the SERVICE flag gates
                            // re-login on the invalid-session detail.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;
                    }
                } catch (Exception e) {
                    // Handler failures send the server-exception text.
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<RewardsChallengesResponse> call, Throwable t) {
                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }


    /*
    -----------------------------------Get Referral Code Details----------------------------
     */
    public void getRefferaalCodeDetails(final Context context)
    {
        // Checks the network first, then asks for the referral details of the stored user.
        if (!Utility.isNetworkAvailable(context))
            return;

        LoginRequest loginRequest = getLoginRequest(context);
        // The request carries only the common session fields.
        Call<GetReferralResponse> referralInfo = apiInterface.getReferralInfo(loginRequest);
        referralInfo.enqueue(new Callback<GetReferralResponse>() {
            @Override
            public void onResponse(Call<GetReferralResponse> call, Response<GetReferralResponse> response) {

                try {

                    switch (response.code()) {

                        case 200:
                            // The referral data goes to GetReferralCodeObserver.
                            GetReferralCodeObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // An invalid-session 401 arms or fires re-login through SERVICE; other
                            // details raise a null-message error.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Exceptions while handling report "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<GetReferralResponse> call, Throwable t) {

                // A failed referral call raises the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });

    }

    /*
    ---------------------------------Get Rewards Feeds-----------------------------------------------
     */

    public void makeRewardsFeedsRequest(Context context, RewardsFeedsRequest request) {

        // Copies the six session and device fields into the caller's RewardsFeedsRequest before
        // the network check, so the caller's object is changed even when offline.
        LoginRequest loginRequest = getLoginRequest(context);
        request.setStoreId(loginRequest.getStoreId());
        request.setUserId(loginRequest.getUserId());
        request.setSessionId(loginRequest.getSessionId());
        request.setAppId(loginRequest.getAppId());
        request.setDeviceId(loginRequest.getDeviceId());
        request.setDeviceType(loginRequest.getDeviceType());

        if (!Utility.isNetworkAvailable(context))
            return;

        // Feeds and history both use this same getRewardsFeeds endpoint; only the observer
        // differs.
        Call<RewardsFeedsResponse> rewardsFeeds = apiInterface.getRewardsFeeds(request);

        rewardsFeeds.enqueue(new Callback<RewardsFeedsResponse>() {
            @Override
            public void onResponse(Call<RewardsFeedsResponse> call, Response<RewardsFeedsResponse> response) {

                try {

                    switch (response.code()) {

                        case 200:
                            // Results for this method go to RewardsFeedsObserver.
                            RewardsFeedsObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The 401 body handling is the shared one.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler exceptions report the server-exception text.
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<RewardsFeedsResponse> call, Throwable t) {

                // Transport failures give the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });
    }

    /*
      ---------------------------------Get Rewards History-----------------------------------------------
       */

    public void makeRewardsHistoryRequest(Context context, RewardsFeedsRequest request)
    {
        // Unlike makeRewardsFeedsRequest, the network check comes first, so when offline the
        // caller's request is left unchanged.
        if (!Utility.isNetworkAvailable(context))
            return;

        LoginRequest loginRequest = getLoginRequest(context);
        request.setStoreId(loginRequest.getStoreId());
        request.setUserId(loginRequest.getUserId());
        request.setSessionId(loginRequest.getSessionId());
        request.setAppId(loginRequest.getAppId());
        request.setDeviceId(loginRequest.getDeviceId());
        request.setDeviceType(loginRequest.getDeviceType());

        // Calls the same getRewardsFeeds endpoint as makeRewardsFeedsRequest, so whatever the
        // server returns for this request goes to RewardsHistoryObserver instead.
        Call<RewardsFeedsResponse> rewardsHistory = apiInterface.getRewardsFeeds(request);

        rewardsHistory.enqueue(new Callback<RewardsFeedsResponse>() {
            @Override
            public void onResponse(Call<RewardsFeedsResponse> call, Response<RewardsFeedsResponse> response) {

                try {

                    switch (response.code()) {

                        case 200:
                            // History subscribers receive a RewardsFeedsResponse, the same type
                            // the feeds observer gets.
                            RewardsHistoryObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The invalid-session logic is the same as in the feeds call.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler errors use "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<RewardsFeedsResponse> call, Throwable t) {

                // Network failure raises the null-message error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });
    }

    /*
       ---------------------------------Get Rewards Leader Board-----------------------------------------------
        */

    public void makeRewardsLeaderBoardRequest(Context context) {

        // Checks the network and then requests the leaderboard with only the session fields.
        if (!Utility.isNetworkAvailable(context))
            return;

        LoginRequest loginRequest = getLoginRequest(context);

        Call<RewardsLeaderBoardResponse> rewardsLeaderBoardResponseCall = apiInterface.getRewardsLeaderBoard(loginRequest);

        rewardsLeaderBoardResponseCall.enqueue(new Callback<RewardsLeaderBoardResponse>() {
            @Override
            public void onResponse(Call<RewardsLeaderBoardResponse> call, Response<RewardsLeaderBoardResponse> response) {

                try {

                    switch (response.code()) {

                        case 200:

                            // The board goes to RewardsLeaderBoardObserver unchanged.
                            RewardsLeaderBoardObserver.getSharedInstance().raiseNotification(response.body());

                            break;

                        case 401:

                            // The 401 parsing follows the shared pattern, including silence on an
                            // empty body.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:

                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {

                    // Exceptions during handling report the server-exception text.
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");

                }

            }

            @Override
            public void onFailure(Call<RewardsLeaderBoardResponse> call, Throwable t) {
                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }

    /*
       ---------------------------------Store Credit Utilize-----------------------------------------------
        */

    public void makeStoreCreditUtilizeRequest(Context context, Boolean isUtilize, Integer cartID) {

        // Tells the server whether store credit is applied to the given cart id. Both arguments
        // are boxed and are passed through unchanged, null included.
        if (!Utility.isNetworkAvailable(context))
            return;

        LoginRequest loginRequest = getLoginRequest(context);
        loginRequest.setStoreCreditUtilize(isUtilize);
        loginRequest.setCartId(cartID);

        // The reply is deserialized as a LoginRequest and passed to StoreCreditObserver in that
        // form.
        Call<LoginRequest> storeCreditUtilizeCall = apiInterface.getStoreCreditUtilize(loginRequest);
        storeCreditUtilizeCall.enqueue(new Callback<LoginRequest>() {
            @Override
            public void onResponse(Call<LoginRequest> call, Response<LoginRequest> response) {
                try {

                    switch (response.code()) {

                        case 200:

                            // Subscribers receive the LoginRequest-typed body from the server.
                            StoreCreditObserver.getSharedInstance().raiseNotification(response.body());

                            break;

                        case 401:

                            // The invalid-session handling follows the SERVICE arm-then-fire rule.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:

                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {

                    // Handler failures report "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");

                }
            }

            @Override
            public void onFailure(Call<LoginRequest> call, Throwable t) {
                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });

    }

    /*
    ------------------------------Get Rewards Dash Board----------------------------------------------
     */

    public void makeRewardsDashboardRequest(Context context) {

        // Network first, then the dashboard is requested with the common session fields only.
        if (!Utility.isNetworkAvailable(context))
            return;

        LoginRequest loginRequest = getLoginRequest(context);

        Call<RewardsDashboardResponse> rewardDashboardCall = apiInterface.getRewardDashboard(loginRequest);
        rewardDashboardCall.enqueue(new Callback<RewardsDashboardResponse>() {
            @Override
            public void onResponse(Call<RewardsDashboardResponse> call, Response<RewardsDashboardResponse> response) {
                try {

                    switch (response.code()) {
                        case 200:
                            // The dashboard goes to RewardDashboardObserver.
                            RewardDashboardObserver.getSharedInstance().raiseNotification(response.body());
                            break;
                        case 401:
                            // Shared 401 handling: only the exact detail "Invalid Session.", case
                            // ignored, counts as a session failure.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;
                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;
                    }
                } catch (Exception e) {
                    // Exceptions report the server-exception text.
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<RewardsDashboardResponse> call, Throwable t) {

                // Network failure raises the null-message error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });
    }

    /*
    ------------------------------Get User Rewards----------------------------------
     */

    public void makeUserRewardsRequest(Context context)
    {
        // Requests the user's rewards after the network check, sending only session fields.
        if (!Utility.isNetworkAvailable(context))
            return;

        LoginRequest loginRequest = getLoginRequest(context);

        Call<UserRewardsResponse> userRewardsResponseCall = apiInterface.getUserRewards(loginRequest);
        userRewardsResponseCall.enqueue(new Callback<UserRewardsResponse>() {
            @Override
            public void onResponse(Call<UserRewardsResponse> call, Response<UserRewardsResponse> response) {

                try {

                    switch (response.code()) {

                        case 200:

                            // The rewards reach UserRewardsObserver as parsed.
                            UserRewardsObserver.getSharedInstance().raiseNotification(response.body());

                            break;

                        case 401:

                            // The 401 path is the same as in the other reward calls.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:

                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {

                    // Handler exceptions report "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");

                }

            }

            @Override
            public void onFailure(Call<UserRewardsResponse> call, Throwable t) {

                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });
    }

    /*
    ------------------------------ User Rewards Product Lists----------------------------------
     */

    public void makeUserRewardProductsListRequest(Context context)
    {
        // Lists the reward products for the stored user; the network is checked before anything is
        // built.
        if (!Utility.isNetworkAvailable(context))
            return;

        LoginRequest userRewardsProductsListrequest = getLoginRequest(context);

        Call<UserRewardsProductsResponse> rewardsProductsListObserverCall = apiInterface.getUserRewardProductsList(userRewardsProductsListrequest);
        rewardsProductsListObserverCall.enqueue(new Callback<UserRewardsProductsResponse>() {
            @Override
            public void onResponse(Call<UserRewardsProductsResponse> call, Response<UserRewardsProductsResponse> response) {

                try {

                    switch (response.code()) {

                        case 200:

                            // The product list goes to RewardsProductsListObserver.
                            RewardsProductsListObserver.getSharedInstance().raiseNotification(response.body());

                            break;

                        case 401:

                            // The invalid-session detail goes through the SERVICE flag, and any
                            // other 401 gives a generic error.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:

                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler errors report the server-exception text.
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<UserRewardsProductsResponse> call, Throwable t) {
                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }

    /*
    ---------------------------------Enter Referral Code-----------------------------------------------
     */

    public void makeEnterReferralCodeRequest(Context context, EnterReferralCodeRequest request) {

        // Adds the store, user, session and app ids to the caller's request. Device fields are not
        // set here, and the referral code itself is expected to be set already by the caller.
        LoginRequest loginRequest = getLoginRequest(context);
        request.setStoreId(loginRequest.getStoreId());
        request.setUserId(loginRequest.getUserId());
        request.setSessionId(loginRequest.getSessionId());
        request.setAppId(loginRequest.getAppId());

        // Offline returns after the request was filled, with no notice.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<EnterReferralCodeResponse> enterReferralCodeResponseCall = apiInterface.insertReferralCode(request);


        enterReferralCodeResponseCall.enqueue(new Callback<EnterReferralCodeResponse>() {
            @Override
            public void onResponse(Call<EnterReferralCodeResponse> call, Response<EnterReferralCodeResponse> response) {

                try {

                    switch (response.code()) {

                        case 200:

                            // The reply goes to EnterReferralCodeObServer, whose spelling differs
                            // from the other observers.
                            EnterReferralCodeObServer.getSharedInstance().raiseNotification(response.body());

                            break;

                        case 401:

                            // Standard 401 handling, with the SERVICE flag gating re-login.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:

                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Exceptions report "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<EnterReferralCodeResponse> call, Throwable t) {
                // Network failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });


    }


    /*
    --------------------------------------Rate Store----------------------------------
     */
    public void makeInsertRatingRequest(final Context context, RateStoreRequest rateStoreRequest) {

        // Sends the caller's RateStoreRequest unchanged, with no session fields added, so it
        // carries only what the caller filled in.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<InsertRateStoreResponse> rateStoreResponCall = apiInterface.rateStore(rateStoreRequest);

        rateStoreResponCall.enqueue(new Callback<InsertRateStoreResponse>() {
            @Override
            public void onResponse(Call<InsertRateStoreResponse> call, Response<InsertRateStoreResponse> response) {

                try {

                    switch (response.code()) {

                        case 200:

                            // The rating result goes to InsertStoreRatingObserver.
                            InsertStoreRatingObserver.getSharedInstance().raiseNotification(response.body());

                            break;

                        case 401:

                            // The 401 parsing is the shared one; an empty error body raises
                            // nothing.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:

                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler errors report the server-exception text.
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }

            }

            @Override
            public void onFailure(Call<InsertRateStoreResponse> call, Throwable t) {
                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });



    }

    /*
    -------------------------------------Reward Redemtion -------------------------------------
     */

    public void makeRewardRedemtion(final Context context, InsertRewardRedemeptionRequest insertRewardRedemeptionRequest) {
        // Checks the network and sends the caller's redemption request as is, with no session
        // fields added here.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<InsertRewardRedemptionResponse> rewardsRedemption = apiInterface.insertRewardsRedemption(insertRewardRedemeptionRequest);
        rewardsRedemption.enqueue(new Callback<InsertRewardRedemptionResponse>() {
            @Override
            public void onResponse(Call<InsertRewardRedemptionResponse> call, Response<InsertRewardRedemptionResponse> response) {

                try {

                    switch (response.code()) {

                        case 200:

                            // The redemption result goes to InsertRewardRedemtionObserver.
                            InsertRewardRedemtionObserver.getSharedInstance().raiseNotification(response.body());

                            break;

                        case 401:

                            // The invalid-session detail is handled through the SERVICE flag;
                            // other details raise a null-message error.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:

                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler exceptions use "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }

            }

            @Override
            public void onFailure(Call<InsertRewardRedemptionResponse> call, Throwable t) {
                // Network failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });

    }

    /*
    ------------------------------Update Cart-----------------------------------
     */

    public void makeUpdateCartRequest(final Context context, CartResponse cartResponse) {
        // Posts the CartResponse object passed in as the request body, with no session fields
        // added by this method.
        if (!Utility.isNetworkAvailable(context))
            return;
        Call<CartResponse> updateCart = apiInterface.updateCart(cartResponse);
        updateCart.enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                try {
                    switch (response.code()) {
                        case 200:
                            // The server's cart after the update goes to CartUpdateObserver.
                            CartUpdateObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The 401 handling matches the other cart calls.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Exceptions report a null message, as in the other cart handlers.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }


    /*
    -------------------------Add , Update , Delete Address-------------------------------
     */

    public void makeAddressUpdateDeleteInsertRequest(Context context, String action, AddressRequest addressRequest)
    {
        // The action string and the address body go to addressUpdateDeleteInsert together; this
        // method does not check the action value.
        if (!Utility.isNetworkAvailable(context))
            return;

        // The AddressRequest is sent as the caller built it, with no session fields added.
        Call<AddressResponse> addressResponseCall = apiInterface.addressUpdateDeleteInsert(action, addressRequest);
        addressResponseCall.enqueue(new Callback<AddressResponse>() {
            @Override
            public void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {

                try {

                    switch (response.code()) {

                        case 200:

                            // The result of any of the three actions goes to the single
                            // AddressObserver, so subscribers need to know which action they sent.
                            AddressObserver.getSharedInstance().raiseNotification(response.body());

                            break;

                        case 401:

                            // The invalid-session detail uses the SERVICE arm-then-fire logic.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler exceptions report "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }

            }

            @Override
            public void onFailure(Call<AddressResponse> call, Throwable t) {
                // Network failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }

    /*
----------------------------Address List Detail-------------------------
 */
    public void makeAddressListRequest(Context context)
    {
        // Builds the session request before the network check and then fetches the saved addresses
        // for the stored user.
        LoginRequest loginRequest = getLoginRequest(context);
        if (!Utility.isNetworkAvailable(context))
            return;
        Call<AddressListResponse> responseCall = apiInterface.getUserAdderessList(loginRequest);
        responseCall.enqueue(new Callback<AddressListResponse>() {
            @Override
            public void onResponse(Call<AddressListResponse> call, Response<AddressListResponse> response) {

                try {
                    switch (response.code()) {

                        case 200:
                            // The address list goes to AddressListObserver, separate from the
                            // AddressObserver that receives single-address changes.
                            AddressListObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // Shared 401 handling; other 401 details raise the null-message error.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler errors report the server-exception text.
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<AddressListResponse> call, Throwable t) {
                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }

    /*
    -----------------------------------Event Get Detail Request-----------------------
     */
    public void makeEventGetDetail(Context context, EventRequest eventRequest)
    {
        // Adds the store, user, session and app ids to the caller's EventRequest; any event
        // identifier is left as the caller set it.
        LoginRequest eventLoginRequest = getLoginRequest(context);
        eventRequest.setStoreId(eventLoginRequest.getStoreId());
        eventRequest.setUserId(eventLoginRequest.getUserId());
        eventRequest.setSessionId(eventLoginRequest.getSessionId());
        eventRequest.setAppId(eventLoginRequest.getAppId());
        // The caller's object has already been changed when the offline return happens.
        if (!Utility.isNetworkAvailable(context))
            return;
        Call<EventResponse> responseCall = apiInterface.getEventDetails(eventRequest);
        responseCall.enqueue(new Callback<EventResponse>() {
            @Override
            public void onResponse(Call<EventResponse> call, Response<EventResponse> response) {
                try {
                    switch (response.code()) {

                        case 200:
                            // The event detail goes to EventObserver.
                            EventObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The invalid-session text follows the SERVICE flag; other 401 replies
                            // give a generic error.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Exceptions report "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<EventResponse> call, Throwable t) {
                // Network failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });

    }

    /*
    -------------------------Get Cart Details---------------------------------
     */
    public void makeCardDetailRequest(Context context, CartDetailRequest cartDetailRequest,  boolean from_price_check)
    {
        // Fills the caller's CartDetailRequest with the six session and device fields.
        // from_price_check is captured by the anonymous callback, which Java allows because the
        // parameter is never reassigned, and it decides which observer receives a 200 reply.
        LoginRequest loginRequest = getLoginRequest(context);
        cartDetailRequest.setStoreId(loginRequest.getStoreId());
        cartDetailRequest.setUserId(loginRequest.getUserId());
        cartDetailRequest.setSessionId(loginRequest.getSessionId());
        cartDetailRequest.setAppId(loginRequest.getAppId());
        cartDetailRequest.setDeviceId(loginRequest.getDeviceId());
        cartDetailRequest.setDeviceType(loginRequest.getDeviceType());
        // Offline returns after the fields were filled, and neither cart observer is notified.
        if (!Utility.isNetworkAvailable(context))
            return;
        Call<CartResponse> cartResponseCall = apiInterface.getCartDetails(cartDetailRequest);
        cartResponseCall.enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                try {
                    switch (response.code()) {
                        case 200:
                            // Example: from_price_check true sends the cart to
                            // CartPriceCheckObserver, false sends it to CartDetailObserver. The
                            // error paths are the same for both.
                            if(from_price_check)
                                CartPriceCheckObserver.getSharedInstance().raiseNotification(response.body());
                            else
                                CartDetailObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // Standard 401 handling, the same for both price-check and detail
                            // calls.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Exceptions report a null message, as in the other cart handlers.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                // Transport failure gives the generic error for either mode.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }

    /*
    -----------------------Store Info Request------------------------
     */
    public void makeStoreInfoRequest(Context context)
    {
        // Builds the session request and then, when online, asks for the current store's info.
        LoginRequest loginRequest = getLoginRequest(context);
        if (!Utility.isNetworkAvailable(context))
            return;
        Call<StoreInfoResponse> storeInfoResponseCall = apiInterface.getStoreInfo(loginRequest);
        storeInfoResponseCall.enqueue(new Callback<StoreInfoResponse>() {
            @Override
            public void onResponse(Call<StoreInfoResponse> call, Response<StoreInfoResponse> response) {

                try {
                    switch (response.code()) {
                        case 200:
                            // The store details go to StoreInfoObserver.
                            StoreInfoObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The invalid-session detail follows the SERVICE flag.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler errors report "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }

            }

            @Override
            public void onFailure(Call<StoreInfoResponse> call, Throwable t) {
                // Network failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }


    /*
    ------------------------------Upload  Pic-------------------------------------
     */
    public void makeImageUploadToServer(Context context, MultipartBody.Part profileImage)
    {
        // Sends the multipart part on its own with no session fields; the caller builds the part
        // with its field name, file name and content type.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<UploadPicResponse> uploadPicResponseCall = apiInterface.uploadPicToServer(profileImage);
        uploadPicResponseCall.enqueue(new Callback<UploadPicResponse>() {
            @Override
            public void onResponse(Call<UploadPicResponse> call, Response<UploadPicResponse> response) {
                try {
                    switch (response.code()) {
                        case 200:
                            // The upload result goes to UploadPicObserver.
                            UploadPicObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The shared 401 pattern applies to uploads as well.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler exceptions report the server-exception text.
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<UploadPicResponse> call, Throwable t) {
                // A failed upload, including one interrupted mid-transfer, raises the generic
                // error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }


    /*
    -----------------------------Get  Orders  List----------------------------------
     */
    public void makeOrdersListRequest(Context context, OrdersRequest ordersRequest)
    {
        // Fills the caller's OrdersRequest with the six session and device fields; paging or
        // filters already on it are kept.
        LoginRequest loginRequest = getLoginRequest(context);
        ordersRequest.setStoreId(loginRequest.getStoreId());
        ordersRequest.setUserId(loginRequest.getUserId());
        ordersRequest.setSessionId(loginRequest.getSessionId());
        ordersRequest.setAppId(loginRequest.getAppId());
        ordersRequest.setDeviceId(loginRequest.getDeviceId());
        ordersRequest.setDeviceType(loginRequest.getDeviceType());


        // Offline returns after the fields were copied, without notice.
        if (!Utility.isNetworkAvailable(context))
            return;
        Call<OrdersResponse> ordersListResponse = apiInterface.getOrderList(ordersRequest);

        ordersListResponse.enqueue(new Callback<OrdersResponse>() {
            @Override
            public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {

                try {
                    switch (response.code()) {

                        case 200:
                            // The order list goes to OrdersListObserver.
                            OrdersListObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The invalid-session detail is routed through SERVICE; other 401
                            // replies give a generic error.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                    raiseSessionExporyOberser();
                                }
                                else
                                    AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler exceptions report a null message.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
            }

            @Override
            public void onFailure(Call<OrdersResponse> call, Throwable t) {
                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });

    }

    /*
  -----------------------------Get  Orders  Status----------------------------------
   */
    public void makeOrdersStatusRequest(Context context, String deliveryOrderId)
    {

        // Builds a new DeliverySolutionRequest from the session fields plus the delivery order id
        // string; the reply goes to OrderStatusObserver.
        DeliverySolutionRequest ordersRequest = new DeliverySolutionRequest();
        LoginRequest loginRequest = getLoginRequest(context);
        ordersRequest.setStoreId(loginRequest.getStoreId());
        ordersRequest.setUserId(loginRequest.getUserId());
        ordersRequest.setSessionId(loginRequest.getSessionId());
        ordersRequest.setAppId(loginRequest.getAppId());
        ordersRequest.setDeviceId(loginRequest.getDeviceId());
        ordersRequest.setDeviceType(loginRequest.getDeviceType());
        // The delivery order id is passed through unchanged, null included.
        ordersRequest.setDeliverySolutionOrderId(deliveryOrderId);

        if (!Utility.isNetworkAvailable(context))
            return;
        Call<DeliverySolutionResponse> ordersListResponse = apiInterface.getDeliverySolutionDetails(ordersRequest);

        ordersListResponse.enqueue(new Callback<DeliverySolutionResponse>() {
            @Override
            public void onResponse(Call<DeliverySolutionResponse> call, Response<DeliverySolutionResponse> response) {

                try {
                    switch (response.code()) {

                        case 200:
                            // The delivery status goes to OrderStatusObserver.
                            OrderStatusObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // Standard 401 handling for the status call.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Exceptions report a null message.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
            }

            @Override
            public void onFailure(Call<DeliverySolutionResponse> call, Throwable t) {
                // Network failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });

    }

    /*
    ----------------Order Cancle -------------------------------
     */

    public void makeOrdersCancleRequest(Context context, OrdersCancleRequest ordersCancleRequest)
    {
        // Adds the six session and device fields to the caller's cancel request, keeping the order
        // fields the caller set.
        LoginRequest loginRequest = getLoginRequest(context);
        ordersCancleRequest.setStoreId(loginRequest.getStoreId());
        ordersCancleRequest.setUserId(loginRequest.getUserId());
        ordersCancleRequest.setSessionId(loginRequest.getSessionId());
        ordersCancleRequest.setAppId(loginRequest.getAppId());
        ordersCancleRequest.setDeviceId(loginRequest.getDeviceId());
        ordersCancleRequest.setDeviceType(loginRequest.getDeviceType());
        // Offline returns without notice, so no cancel is sent and no error is shown.
        if (!Utility.isNetworkAvailable(context))
            return;
        Call<OrderCancleResponse> orderCancleResponseCall = apiInterface.makeOrderCancle(ordersCancleRequest);
        orderCancleResponseCall.enqueue(new Callback<OrderCancleResponse>() {
            @Override
            public void onResponse(Call<OrderCancleResponse> call, Response<OrderCancleResponse> response) {
                try {
                    switch (response.code()) {

                        case 200:
                            // The cancel result goes to OrderCancleObserver.
                            OrderCancleObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The invalid-session detail follows the SERVICE arm-then-fire rule.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler exceptions report a null message.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
            }

            @Override
            public void onFailure(Call<OrderCancleResponse> call, Throwable t) {
                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }

    /*
    -------------------------Order Reorder---------------------------------
     */

    public void makeOrdersReorderRequest(Context context, OrdersReorderRequest ordersReorderRequest)
    {
        // Adds the six session and device fields to the caller's reorder request.
        LoginRequest loginRequest = getLoginRequest(context);
        ordersReorderRequest.setStoreId(loginRequest.getStoreId());
        ordersReorderRequest.setUserId(loginRequest.getUserId());
        ordersReorderRequest.setSessionId(loginRequest.getSessionId());
        ordersReorderRequest.setAppId(loginRequest.getAppId());
        ordersReorderRequest.setDeviceId(loginRequest.getDeviceId());
        ordersReorderRequest.setDeviceType(loginRequest.getDeviceType());
        // When offline the request object has been filled but is never sent.
        if (!Utility.isNetworkAvailable(context))
            return;
        Call<OrderReorderResponse> orderReorderResponseCall = apiInterface.makeOrderReorder(ordersReorderRequest);
        orderReorderResponseCall.enqueue(new Callback<OrderReorderResponse>() {
            @Override
            public void onResponse(Call<OrderReorderResponse> call, Response<OrderReorderResponse> response) {
                try {
                    switch (response.code()) {

                        case 200:
                            // The reorder result goes to OrderReorderObserver.
                            OrderReorderObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // Shared 401 handling.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Exceptions report a null message.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
            }

            @Override
            public void onFailure(Call<OrderReorderResponse> call, Throwable t) {
                // Network failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }


    /*
    ----------------------------------PaymentMethodsList Request---------------------------
     */

    public void makePaymentMethodsListRequest(Context context)
    {
        // Builds the session request, then when online fetches the available payment methods.
        LoginRequest loginRequest = getLoginRequest(context);
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<PaymentItemListResponse> paymentMehtodsList = apiInterface.getPaymentMehtodsList(loginRequest);
        paymentMehtodsList.enqueue(new Callback<PaymentItemListResponse>() {
            @Override
            public void onResponse(Call<PaymentItemListResponse> call, Response<PaymentItemListResponse> response) {

                try {

                    switch (response.code()) {
                        case 200:
                            // The method list goes to PaymentMethodsObserver.
                            PaymentMethodsObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The invalid-session detail goes through SERVICE, and other 401
                            // details raise a generic error.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler errors report "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<PaymentItemListResponse> call, Throwable t) {
                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }

    /*
    ---------------------------Loyality Card Get Detail Request--------------------------------
     */
    public void makeLoyalityCardGetDetail(Context context){

        // Uses a fresh LoyalityRequest holding only the app, session, store and user ids; device
        // fields stay unset.
        LoginRequest loginRequest = getLoginRequest(context);
        LoyalityRequest loyalityRequest  = new LoyalityRequest();
        loyalityRequest.setAppId(loginRequest.getAppId());
        loyalityRequest.setSessionId(loginRequest.getSessionId());
        loyalityRequest.setStoreId(loginRequest.getStoreId());
        loyalityRequest.setUserId(loginRequest.getUserId());

        // The offline check returns without notice after the request was built.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<LoyalityResponse> loyalityCardDetail = apiInterface.getLoyalityCardDetail(loyalityRequest);
        loyalityCardDetail.enqueue(new Callback<LoyalityResponse>() {
            @Override
            public void onResponse(Call<LoyalityResponse> call, Response<LoyalityResponse> response) {

                try {

                    switch (response.code()) {
                        case 200:
                            // Card details go to LoyalityObserver.
                            LoyalityObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // Shared 401 handling.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler exceptions report the server-exception text.
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<LoyalityResponse> call, Throwable t) {

                // Network failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });

    }

    /*
    -----------------------------Update Loyality Card Detail Request--------------------------------
    */

    public void makeUpdateLoyalityCardDetail(Context context,LoyalityRequest loyalityRequest)
    {
        // Overwrites the same four ids on the caller's request and keeps any card fields already
        // set. The reply goes to LoyalityUpdateObserver, not LoyalityObserver.
        LoginRequest loginRequest = getLoginRequest(context);
        loyalityRequest.setAppId(loginRequest.getAppId());
        loyalityRequest.setSessionId(loginRequest.getSessionId());
        loyalityRequest.setStoreId(loginRequest.getStoreId());
        loyalityRequest.setUserId(loginRequest.getUserId());

        if (!Utility.isNetworkAvailable(context))
            return;

        // Both loyalty calls return a LoyalityResponse, and only the observer tells them apart.
        Call<LoyalityResponse> loyalityResponseCall = apiInterface.updateLoyalityCardDetail(loyalityRequest);
        loyalityResponseCall.enqueue(new Callback<LoyalityResponse>() {
            @Override
            public void onResponse(Call<LoyalityResponse> call, Response<LoyalityResponse> response) {

                try {

                    switch (response.code()) {
                        case 200:
                            // The update result is published on LoyalityUpdateObserver.
                            LoyalityUpdateObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The invalid-session detail follows the SERVICE flag.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Exceptions report "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<LoyalityResponse> call, Throwable t) {

                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });

    }

    /*
    ---------------------------------Get Invite Details Request--------------------------
     */
    public void makeGetInviteDetail(Context context)
    {

        // Builds a new InviteRequest from the app, session, store and user ids and, when online,
        // fetches the invite details.
        LoginRequest loginRequest = getLoginRequest(context);
        InviteRequest inviteRequest  = new InviteRequest();
        inviteRequest.setAppId(loginRequest.getAppId());
        inviteRequest.setSessionId(loginRequest.getSessionId());
        inviteRequest.setStoreId(loginRequest.getStoreId());
        inviteRequest.setUserId(loginRequest.getUserId());

        if (!Utility.isNetworkAvailable(context))
            return;

        Call<InviteResponse> inviteDetails = apiInterface.getInviteDetails(inviteRequest);
        inviteDetails.enqueue(new Callback<InviteResponse>() {
            @Override
            public void onResponse(Call<InviteResponse> call, Response<InviteResponse> response) {

                try {

                    switch (response.code()) {
                        case 200:
                            // Invite details go to InviteFriendsObserver, while makeUserInvite
                            // publishes on InviteObserver.
                            InviteFriendsObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // Standard 401 handling.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler errors report the server-exception text.
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<InviteResponse> call, Throwable t) {

                // Network failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });
    }


    /*
    ----------------------------------------Payment Insert Request---------------------------
     */
    public void makePaymentInsert(final Context context, PaymentInsertRequest paymentInsertRequest)
    {
        // Adds the six session and device fields to the caller's payment request, keeping the
        // payment data the caller set.
        LoginRequest loginRequest = getLoginRequest(context);
        paymentInsertRequest.setStoreId(loginRequest.getStoreId());
        paymentInsertRequest.setUserId(loginRequest.getUserId());
        paymentInsertRequest.setSessionId(loginRequest.getSessionId());
        paymentInsertRequest.setAppId(loginRequest.getAppId());
        paymentInsertRequest.setDeviceId(loginRequest.getDeviceId());
        paymentInsertRequest.setDeviceType(loginRequest.getDeviceType());
        // Offline returns silently, so no payment record is sent and no error is raised.
        if (!Utility.isNetworkAvailable(context))
            return;
        Call<PaymentInsertResponse> paymentInsertResponseCall = apiInterface.makePaymentInsert(paymentInsertRequest);

        paymentInsertResponseCall.enqueue(new Callback<PaymentInsertResponse>() {
            @Override
            public void onResponse(Call<PaymentInsertResponse> call, Response<PaymentInsertResponse> response) {

                try {

                    switch (response.code()) {
                        case 200:
                            // The payment result goes to PaymentInsertObserver.
                            PaymentInsertObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The invalid-session detail goes through SERVICE, as in the other
                            // calls.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler exceptions report "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }

            }

            @Override
            public void onFailure(Call<PaymentInsertResponse> call, Throwable t) {

                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }

    /*
    -------------Order Insert-----------------
     */
    public void makeOrderInsert(final Context context, InsertOrderRequest orderRequest)
    {
        // Adds the six session and device fields to the caller's order request before the network
        // check.
        LoginRequest loginRequest = getLoginRequest(context);
        orderRequest.setStoreId(loginRequest.getStoreId());
        orderRequest.setUserId(loginRequest.getUserId());
        orderRequest.setSessionId(loginRequest.getSessionId());
        orderRequest.setAppId(loginRequest.getAppId());
        orderRequest.setDeviceId(loginRequest.getDeviceId());
        orderRequest.setDeviceType(loginRequest.getDeviceType());
        if (!Utility.isNetworkAvailable(context))
            return;

        // Each call enqueues a new order insert; this method does not check for repeated
        // submissions.
        Call<InsertOrderResponse> orderResponseCall = apiInterface.makeOrderInsert(orderRequest);
        orderResponseCall.enqueue(new Callback<InsertOrderResponse>() {
            @Override
            public void onResponse(Call<InsertOrderResponse> call, Response<InsertOrderResponse> response) {

                try {

                    switch (response.code()) {
                        case 200:
                            // The insert result goes to InsertOrderObserver.
                            InsertOrderObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // Shared 401 handling.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler exceptions report a null message.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
            }

            @Override
            public void onFailure(Call<InsertOrderResponse> call, Throwable t) {

                // Network failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }


    /*
    ----------------------------Recpie List Request-----------------------------
     */
    public void makeGetReceipeList(Context context, int pageNumber)
    {
        // Builds a new ReceipeRequest from the six session and device fields, with the page size
        // fixed at 10 and the page number taken from the caller.
        LoginRequest loginRequest = getLoginRequest(context);
        ReceipeRequest receipeRequest = new ReceipeRequest();
        receipeRequest.setStoreId(loginRequest.getStoreId());
        receipeRequest.setUserId(loginRequest.getUserId());
        receipeRequest.setSessionId(loginRequest.getSessionId());
        receipeRequest.setAppId(loginRequest.getAppId());
        receipeRequest.setDeviceId(loginRequest.getDeviceId());
        receipeRequest.setDeviceType(loginRequest.getDeviceType());
        receipeRequest.setPageSize(10);
        receipeRequest.setPageNumber(pageNumber);
        // Offline returns without notice.
        if (!Utility.isNetworkAvailable(context))
            return;
        
        Call<ReceipeResponse> responseCall = apiInterface.makeGetReceipeList(receipeRequest);
        responseCall.enqueue(new Callback<ReceipeResponse>() {
            @Override
            public void onResponse(Call<ReceipeResponse> call, Response<ReceipeResponse> response) {

                try {

                    switch (response.code()) {
                        case 200:
                            // The recipe page goes to ReceipeObserver.
                            ReceipeObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The invalid-session detail follows the SERVICE flag.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler exceptions report a null message.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }

            }

            @Override
            public void onFailure(Call<ReceipeResponse> call, Throwable t) {

                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });
    }


    /*
    ----------------------------Recpie Detail Request-----------------------------
     */
    public void makeGetReceipeDetail(Context context, String recipeID) {
        // Reuses ReceipeRequest with page 1 and size 10 plus the recipe id, so detail and list
        // requests share one shape.
        LoginRequest loginRequest = getLoginRequest(context);
        ReceipeRequest receipeRequest = new ReceipeRequest();
        receipeRequest.setStoreId(loginRequest.getStoreId());
        receipeRequest.setUserId(loginRequest.getUserId());
        receipeRequest.setSessionId(loginRequest.getSessionId());
        receipeRequest.setAppId(loginRequest.getAppId());
        receipeRequest.setDeviceId(loginRequest.getDeviceId());
        receipeRequest.setDeviceType(loginRequest.getDeviceType());
        receipeRequest.setPageSize(10);
        receipeRequest.setPageNumber(1);
        // The recipe id is a String and passes through unchecked.
        receipeRequest.setRecipeId(recipeID);
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<ReceipeDetailResponse> responseCall = apiInterface.makeGetReceipeDetails(receipeRequest);
        responseCall.enqueue(new Callback<ReceipeDetailResponse>() {
            @Override
            public void onResponse(Call<ReceipeDetailResponse> call, Response<ReceipeDetailResponse> response) {
                try {

                    switch (response.code()) {
                        case 200:
                            // The detail goes to ReceipeDetailObserver.
                            ReceipeDetailObserver.getSharedInstance().raiseNotification(response.body());
                            break;
                        case 401:
                            // Standard 401 handling.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;
                    }
                } catch (Exception e) {
                    // Exceptions report a null message.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
            }

            @Override
            public void onFailure(Call<ReceipeDetailResponse> call, Throwable t) {
                // Network failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }

    /*
    -------------------------------------------Forgot Password Request-----------------------------------------------------
     */

    public void makeForgotPassword(Context context, String emailId)
    {
        // Builds a ForgotPasswordRequest with the user, session, app and device fields plus the
        // email; no store id is set.
        LoginRequest loginRequest = getLoginRequest(context);
        ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest();
        forgotPasswordRequest.setUserId(loginRequest.getUserId());
        forgotPasswordRequest.setSessionId(loginRequest.getSessionId());
        forgotPasswordRequest.setAppId(loginRequest.getAppId());
        forgotPasswordRequest.setDeviceId(loginRequest.getDeviceId());
        forgotPasswordRequest.setDeviceType(loginRequest.getDeviceType());
        forgotPasswordRequest.setEmailId(emailId);

        // Offline returns silently, so the user gets no feedback from this class.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<ForgotPasswordResponse> responseCall = apiInterface.getUserForgotPassword(forgotPasswordRequest);
        responseCall.enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {

                try {

                    switch (response.code()) {
                        case 200:
                            // A 200 reply goes to ForgotPasswordObserver.
                            ForgotPasswordObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:

                            // A 401 body here is parsed as a ForgotPasswordResponse, not an
                            // ErrorResponse, and delivered to ForgotPasswordObserver like a
                            // success. Subscribers have to look inside the body to tell the
                            // outcomes apart, and there is no session-expiry branch.
                            try {
                                String strRes = response.errorBody().string();
                                Gson gson = new Gson();
                                ForgotPasswordResponse forgotPasswordResponse = gson.fromJson(strRes, ForgotPasswordResponse.class);
                                ForgotPasswordObserver.getSharedInstance().raiseNotification(forgotPasswordResponse);

                            } catch (IOException e) {
                                // Only an IOException from reading the body is caught here. Other
                                // failures, such as a null errorBody or bad JSON, reach the outer
                                // catch and report a null message.
                                e.printStackTrace();
                                ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                            }

                            break;

                        default:

                            // Other statuses give the generic error.
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }

            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }

    /*
    -------------------------------LogOut Request-----------------------------------------
     */

    public void makeLogout(final Context context) {
        // There is no network check: the call is always enqueued, and being offline ends in
        // onFailure with a generic error.
        LoginRequest loginRequest = getLoginRequest(context);
        Call<LogoutResponse> responseCall = apiInterface.getUserLogoutPassword(loginRequest);
        responseCall.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {

                try {

                    switch (response.code()) {

                        case 200:
                            // A 200 logout reply goes to LogoutObserver.
                            LogoutObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:

                            // A 401 body is parsed as a LoginResponse and passed to
                            // LogoutObserver, so that observer can receive either a LogoutResponse
                            // or a LoginResponse.
                            try {
                                String strRes = response.errorBody().string();
                                Gson gson = new Gson();
                                LoginResponse tonodeLogoutResponse = gson.fromJson(strRes, LoginResponse.class);
                                LogoutObserver.getSharedInstance().raiseNotification(tonodeLogoutResponse);

                            } catch (IOException e) {
                                // A read failure reports "Server internal exception", while a
                                // parse failure falls through to the outer catch.
                                e.printStackTrace();
                                ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                            }


                            break;

                        default:

                            // Other statuses give the generic error.
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }

                } catch (Exception e) {
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }

            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                // Transport failure, including being offline, gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }


    /*
    -------------------------User Invite Request--------------
     */
    public void makeUserInvite(Context context, UserInviteRequest inviteRequest)
    {
        // Adds the store, user, session and app ids to the caller's invite request.
        LoginRequest loginRequest = getLoginRequest(context);
        inviteRequest.setStoreId(loginRequest.getStoreId());
        inviteRequest.setUserId(loginRequest.getUserId());
        inviteRequest.setSessionId(loginRequest.getSessionId());
        // The app id is unboxed with intValue() for this request. A null app id would throw here,
        // before the network check and outside any catch.
        inviteRequest.setAppId(loginRequest.getAppId().intValue());

        if (!Utility.isNetworkAvailable(context))
            return;

        // The invite request carries whatever contacts or codes the caller set, together with the
        // ids above.
        Call<UserInviteResponse> inviteDetail = apiInterface.getUserInviteDetail(inviteRequest);

        inviteDetail.enqueue(new Callback<UserInviteResponse>() {
            @Override
            public void onResponse(Call<UserInviteResponse> call, Response<UserInviteResponse> response) {

                try {

                    switch (response.code()) {
                        case 200:
                            // The result goes to InviteObserver.
                            InviteObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // The invalid-session detail follows the SERVICE flag.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler exceptions report a null message.
                    ErrorObserver.getSharedInstance().raiseNotification(null);
                }
            }

            @Override
            public void onFailure(Call<UserInviteResponse> call, Throwable t) {
                // Network failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });

    }

    /*
    --------------------Track Vantiv Request------------------------
     */

    public void makeTrackVantivRequestResponse(Context context, String Request , String Response , String VantivAction , boolean IsSuccess)
    {
        // Removes carriage returns, newlines and double quotes from the request and response text
        // before sending them. Example: {"ok":true} followed by a line break becomes {ok:true}.
        // Request and Response must be non-null, since replaceAll is called on them first.
        String Req = Request.replaceAll("\\r|\\n", "");
        // The Java literal "\\\"" is the regex \" and matches one double-quote character.
        Req = Req.replaceAll("\\\"" , "");
        String Res = Response.replaceAll("\\r|\\n" , "");
        Res = Res.replaceAll("\\\"" , "");

        // Fields are read straight from preferences instead of through getLoginRequest, so no
        // deviceToken is set on this model.
        TrackVantivModel trackVantiRequest = new TrackVantivModel();
        trackVantiRequest.setAppId(AppConstants.APP_ID);
        trackVantiRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        trackVantiRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        trackVantiRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        trackVantiRequest.setDeviceType("A");
        trackVantiRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        trackVantiRequest.setRequest(Req);
        trackVantiRequest.setResponse(Res);
        trackVantiRequest.setVantivAction(VantivAction);
        trackVantiRequest.setSuccess(IsSuccess);

        // The offline check comes after the text cleanup and returns without notice.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<TrackVantivResponse> trackVantivResponseCall = apiInterface.postVantivReqiestResponse(trackVantiRequest);

        trackVantivResponseCall.enqueue(new Callback<TrackVantivResponse>() {
            @Override
            public void onResponse(Call<TrackVantivResponse> call, Response<TrackVantivResponse> response) {
                try{
                    int code = response.code();
                    switch (code) {
                        // 200 needs no action; only 401 replies, other statuses and failures are
                        // reported.
                        case 200:
                            break;

                        case 401:
                            // The 401 body is handled the same way as in the other calls, with the
                            // SERVICE flag gating re-login.
                            String error = response.errorBody().string();
                            if (!TextUtils.isEmpty(error)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(error, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;
                    }
                }catch (Exception e)
                {
                    // Handler exceptions report "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }

            }

            @Override
            public void onFailure(Call<TrackVantivResponse> call, Throwable t) {
                // Transport failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);

            }
        });
    }

    /*
    ---------------------------------GCP Keys Request---------------------------------
     */

    public void getGCPKeysRequest(final Context context) {

        // The GCP keys request takes no body or session fields; the result goes to
        // GCPKeysObserver.
        if (!Utility.isNetworkAvailable(context))
            return;

        Call<GCPResponse> gcpKeys = apiInterface.getGcpKeys();
        gcpKeys.enqueue(new Callback<GCPResponse>() {
            @Override
            public void onResponse(Call<GCPResponse> call, Response<GCPResponse> response) {
                // The dialog is hidden before the status check, as in makeProductDetailRequest;
                // onFailure does not hide it.
                Utility.showORHideDialog(false, "");
                try {
                    switch (response.code()) {
                        case 200:
                            // The keys go to GCPKeysObserver as parsed.
                            GCPKeysObserver.getSharedInstance().raiseNotification(response.body());
                            break;

                        case 401:
                            // Standard 401 handling, even though no session fields were sent.
                            String errorResponse = response.errorBody().string();
                            if (!TextUtils.isEmpty(errorResponse)) {
                                Gson gson = new Gson();
                                ErrorResponse tonodeErrorResponse = gson.fromJson(errorResponse, ErrorResponse.class);
                                String reloginErrorMsg = tonodeErrorResponse.getErrorDetail();
                                if (reloginErrorMsg.equalsIgnoreCase("Invalid Session.")) {
                                    if(AppConstants.SERVICE) {
                                        raiseSessionExporyOberser();
                                    }
                                    else
                                        AppConstants.SERVICE = true;
                                } else {
                                    ErrorObserver.getSharedInstance().raiseNotification(null);
                                }
                            }
                            break;

                        default:
                            ErrorObserver.getSharedInstance().raiseNotification(null);
                            break;

                    }
                } catch (Exception e) {
                    // Handler exceptions report "Server internal exception".
                    ErrorObserver.getSharedInstance().raiseNotification("Server internal exception");
                }
            }

            @Override
            public void onFailure(Call<GCPResponse> call, Throwable t) {
                // Network failure gives the generic error.
                ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }


    /*
    --------------------Get Login Model from SharedPrefernces------------------------
     */

    private static LoginModel getLoginMdel(Context context)
    {
        // Assembles a LoginModel from the email, password and login type stored in preferences,
        // reading each value at call time.
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(SharedPrefencesSingleton.getInstance(context).getEmailId());
        loginModel.setPassword(SharedPrefencesSingleton.getInstance(context).getPassword());
        loginModel.setLoginType(SharedPrefencesSingleton.getInstance(context).getLoginType());
        return loginModel;
    }

    /*
    --------------------check Connection With Wifi and MobileDATA------------------------------
     */

    public static boolean checkConnection(Context context)
    {
        // Returns true only when there is an active network whose type is Wi-Fi or mobile; any
        // other active type, such as Ethernet, gives false. The request methods above use
        // Utility.isNetworkAvailable instead.
        boolean check = false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and check then stays false.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            if (ni.getType() == ConnectivityManager.TYPE_WIFI)
                check = true;
            else if (ni.getType() == ConnectivityManager.TYPE_MOBILE)
                check = true;
        }
        return  check;
    }

    private static void raiseSessionExporyOberser()
    {
        // Checks through the application context from DBottlecapp whether LoginService is running.
        // If it is, "ReLogin" goes to SessionExpiryObserver at once. Otherwise the service is
        // started first and the same notification is posted 1000 ms later.
        if(Utility.isServiceRunning(DBottlecapp.getIntance().getContext() , LoginService.class))
        {
            // Account Login Service is Running
            SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
        }
        else
        {
            // The start request comes before the Handler is created, so the delayed ReLogin
            // follows the service start by at least one second.
            Utility.loginServiceStart(DBottlecapp.getIntance().getContext());
            // The Handler is bound to Looper.getMainLooper(), so the runnable runs on the main
            // thread whichever thread called this method.
            Handler mainHandler = new Handler(Looper.getMainLooper());

            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
                }
            };

            // The delay is in milliseconds: 1000 means one second. A second call within that
            // window posts another runnable, and observers then hear "ReLogin" twice.
            mainHandler.postDelayed(myRunnable, 1000);
        }

    }
}
