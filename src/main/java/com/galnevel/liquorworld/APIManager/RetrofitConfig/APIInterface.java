/*
 * Declares the Retrofit service contract the app uses to reach its backend. Each abstract method
 * maps one HTTP endpoint, given by its path, onto a typed Call. Retrofit.create builds the
 * implementation at runtime, resolving each relative path against the base URL of the Retrofit
 * instance and serializing the @Body argument through that instance's converter. Nothing is sent
 * when a method is invoked: the returned Call performs the request only when execute or enqueue is
 * called, and a Call can run once, so a retry needs clone. Many endpoints across store, product,
 * review, reward and notification paths take LoginRequest as a shared body type, so the server
 * tells them apart only by path.
 */
package com.galnevel.liquorworld.APIManager.RetrofitConfig;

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
import com.galnevel.liquorworld.Pojo.Request.Product.ProductCartFavourStatusRequest;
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
import com.galnevel.liquorworld.Pojo.Response.Product.ProductCartFavourStatusResponse;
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
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.liquorworld.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.liquorworld.Pojo.Response.StoreList.StoreListResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface APIInterface {
    /**
     * One endpoint serves both login and sign-up. Whether a new account is created depends on the
     * request fields and the server, not on a separate path.
     */
    @POST("Login/LoginCustomer")
    Call<LoginResponse> customerLogInORSignup(@Body LoginRequest request);

    @POST("Customer/CustomerProfileUpdate")
    Call<CustomerProfileUpdateResponse> customerProfileUpdate(@Body CustomerProfileUpdateRequest request);

    /**
     * From here on, LoginRequest serves as the body for endpoints unrelated to login. Each caller
     * sets only the fields its endpoint reads, so adding a field to that class changes the body
     * sent to every endpoint that shares it.
     */
    @POST("Store/StoreGetDetail")
    Call<StoreInfoResponse> getStoreInfo(@Body LoginRequest request);

    @POST("Store/StoreGetList")
    Call<StoreListResponse> getStoresList(@Body LoginRequest request);

    @POST("Store/StoreGetHome")
    Call<StoreGetHomeResponse> getStoreHome(@Body LoginRequest request);

    @POST("Product/ProductGetList")
    Call<ProductGetListResponse>  getProductList(@Body LoginRequest request);

    @POST("Product/ProductGetDetail")
    Call<ProductResponseModel> getProductDetails(@Body LoginRequest request);

    @POST("Review/ReviewGetList")
    Call<ProductReviewsResposeModel> getProductReviews(@Body LoginRequest request);

    /**
     * The insert and update review endpoints share both body and response types and differ only by
     * path. Callers must pick the method that matches whether a review already exists.
     */
    @POST("Review/ReviewRatingInsert")
    Call<ProductRatingResponse> productInsertReview(@Body LoginRequest request);

    @POST("Review/ReviewRatingUpdate")
    Call<ProductRatingResponse> productUpdateReview(@Body LoginRequest request);

    @POST("Coupon/CouponGetList")
    Call<CouponResponse> getCoupons(@Body LoginRequest request);

    @POST("Customer/ProfileGetDetail")
    Call<ProfileGetDetailResponse> getProfileDetail(@Body LoginRequest request);

    @POST("Customer/CustomerAddressGetList")
    Call<AddressListResponse> getUserAdderessList(@Body LoginRequest request);

    @POST("Reward/RewardUserGetDetail")
    Call<UserRewardsResponse> getUserRewards(@Body LoginRequest request);

    @POST("Customer/CustomerPaymentMethodGetList")
    Call<PaymentItemListResponse> getPaymentMehtodsList(@Body LoginRequest request);

    @POST("Customer/CustomerPaymentInsert")
    Call<PaymentInsertResponse> makePaymentInsert(@Body PaymentInsertRequest paymentInsertRequest);

    @Multipart
    @POST("Customer/UploadImage")
    Call<UploadPicResponse> uploadPicToServer(@Part MultipartBody.Part imageBytes);

    @POST
    Call<AddressResponse> addressUpdateDeleteInsert(@Url String url , @Body AddressRequest addressRequest);

    @POST("Reward/RewardProductGetList")
    Call<UserRewardsProductsResponse> getUserRewardProductsList(@Body LoginRequest request);

    @POST("Reward/RewardRedemptionInsert")
    Call<InsertRewardRedemptionResponse> insertRewardsRedemption(@Body InsertRewardRedemeptionRequest request);

    @POST("Cart/OrderInsert")
    Call<InsertOrderResponse> makeOrderInsert(@Body InsertOrderRequest insertOrderRequest);

    @POST("Cart/CartGetDetail")
    Call<CartResponse> getCartDetails(@Body CartDetailRequest cartDetailRequest);

    @POST("Cart/CartAddItem")
    Call<CartResponse> addItemCart(@Body CartDetailRequest cartDetailRequest);

    /**
     * The body here is a CartResponse, the same type the cart endpoints return. A caller can edit
     * a fetched cart and post it back whole, and every field in that object is serialized.
     */
    @POST("Cart/CartUpdate")
    Call<CartResponse> updateCart(@Body CartResponse cartResponse);

    @POST("Cart/CartRemoveItem")
    Call<CartResponse> removeItemCart(@Body CartDetailRequest cartDetailRequest);

    /**
     * The logout call is named as if it handles a password, but it posts to LogOutCustomer with a
     * LoginRequest body.
     */
    @POST("Login/LogOutCustomer")
    Call<LogoutResponse> getUserLogoutPassword(@Body LoginRequest request);

    @POST("Order/OrderGetList")
    Call<OrdersResponse> getOrderList(@Body OrdersRequest request);

    @POST("Order/OrderCancel")
    Call<OrderCancleResponse> makeOrderCancle(@Body OrdersCancleRequest request);

    @POST("Cart/ReOrderCart")
    Call<OrderReorderResponse> makeOrderReorder(@Body OrdersReorderRequest request);

    @POST("Recipe/RecipeGetList")
    Call<ReceipeResponse> makeGetReceipeList(@Body ReceipeRequest request);

    @POST("Recipe/RecipeGetDetail")
    Call<ReceipeDetailResponse> makeGetReceipeDetails(@Body ReceipeRequest request);

    @POST("Login/ForgotPassword")
    Call<ForgotPasswordResponse> getUserForgotPassword(@Body ForgotPasswordRequest request);


    @POST("Product/ProductGetCartStatus")
    Call<ProductCartFavourStatusResponse> getProductCartFavourStatus(@Body ProductCartFavourStatusRequest request);
    @POST("Product/FavoriteProductUpdate")

    Call<FavoriteProductUpdateResponse> favoriteProductUpdate(@Body LoginRequest request);

    @POST("Notification/NotificationGetList")
    Call<NotificationsListResponse> getNotificationsList(@Body LoginRequest request);

    @POST("Notification/NotificationChangeStatus")
    Call<NotificationChangeStatusResponse> getNotificationsStatus(@Body LoginRequest request);

    /**
     * The response is read as a raw String rather than a model. The Retrofit instance therefore
     * needs a converter able to produce String, or creating this call fails.
     */
    @POST("store/StoreAdUpdate")
    Call<String> getAdViewCount(@Body AdViewCountRequest request);


    @POST("Order/OrderGetStatus")
    Call<DeliverySolutionResponse> getDeliverySolutionDetails(@Body DeliverySolutionRequest request);

    @POST("Reward/RewardChallengeGetList")
    Call<RewardsChallengesResponse> getRewardsChallenges(@Body LoginRequest request);

    @POST("Reward/RewardChallengeDashBoard")
    Call<RewardsDashboardResponse> getRewardDashboard(@Body LoginRequest request);

    @POST("Reward/RewardLeaderBoardGetList")
    Call<RewardsLeaderBoardResponse> getRewardsLeaderBoard(@Body LoginRequest request);

    @POST("Reward/RewardFeedGetList")
    Call<RewardsFeedsResponse> getRewardsFeeds(@Body RewardsFeedsRequest request);

    /**
     * This is the only GET and the only method without parameters, so no request body or per-user
     * data is sent. The returned GCPResponse is read entirely from the server.
     */
    @GET("login/GetGCPKey")
    Call<GCPResponse> getGcpKeys();

    @POST("Event/EventGetDetail")
    Call<EventResponse> getEventDetails(@Body EventRequest request);

    /**
     * The GetReferralInfo path is also declared further down, as getInviteDetails, with a
     * different request and response type. The same server reply is parsed into whichever model
     * the chosen method names.
     */
    @POST("Customer/GetReferralInfo")
    Call<GetReferralResponse> getReferralInfo(@Body LoginRequest request);

    @POST("Customer/ReferralUpdate")
    Call<EnterReferralCodeResponse> insertReferralCode(@Body EnterReferralCodeRequest request);

    @POST("Reward/UserFeedBackInsert")
    Call<InsertRateStoreResponse> rateStore(@Body RateStoreRequest request);


    /**
     * The search path differs in prefix and style from the other product endpoints. Its response
     * model comes from the ElasticProductSearch package rather than ProductSearch.
     */
    @POST("values/SerchTextValue")
    Call<ProductSearchResponse> makeProductSearch(@Body ProductSearchRequest request);

    /**
     * The update and get loyalty card endpoints share LoyalityRequest and LoyalityResponse. Only
     * the path decides whether the card is read or written.
     */
    @POST("Customer/LoyalityCardUpdate")
    Call<LoyalityResponse> updateLoyalityCardDetail(@Body LoyalityRequest request);

    @POST("Customer/LoyalityCardGetDetail")
    Call<LoyalityResponse> getLoyalityCardDetail(@Body LoyalityRequest request);

    @POST("Customer/GetReferralInfo")
    Call<InviteResponse> getInviteDetails(@Body InviteRequest request);

    @POST("Reward/UserInviteInsert")
    Call<UserInviteResponse> getUserInviteDetail(@Body UserInviteRequest request);

    /**
     * LoginRequest is both the body and the declared response type here. The reply must therefore
     * deserialize into LoginRequest's fields.
     */
    @POST("cart/CartStoreCreditAccess")
    Call<LoginRequest> getStoreCreditUtilize(@Body LoginRequest loginRequest);

    /**
     * The request and response models both come from the Request.Vantiv package. The body is a
     * TrackVantivModel that the caller fills before posting.
     */
    @POST("Store/VantivRequestAndResponseInsert")
    Call<TrackVantivResponse> postVantivReqiestResponse(@Body TrackVantivModel request);

}
