/*
 * Carries one wide set of request fields covering login credentials, device details, product
 * filters, paging, reviews and favorites. Several kinds of calls can reuse the object and leave
 * unrelated fields unset. Each field is mapped by @SerializedName to a capitalized JSON key and
 * marked @Expose for Gson. Callers set values through setters, and only AppId, DeviceId,
 * DeviceType, SessionId, StoreId and UserId have getters to read back. Under Gson defaults, boxed
 * fields left null drop out of the JSON, while primitive ones are written with their zero or false
 * value.
 */
package com.galnevel.liquorworld.Pojo.Request.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LoginRequest implements Serializable {

    /**
     * AppId, CartId, StoreId and UserId are Integer so they can be absent. A request built with
     * only setStoreId(5) writes "StoreId":5 and no "UserId" key under Gson defaults.
     */
    @SerializedName("AppId")
    @Expose
    private Integer appId;

    @SerializedName("AppVersion")
    @Expose
    private String appVersion;

    @SerializedName("CartId")
    @Expose
    private Integer cartId;

    /**
     * The filter ids CategoryId, CountryId, PriceRangeId, RegionId, SizeId, TypeId and VaritalId
     * are Strings, so they go out quoted: setCategoryId("12") gives "CategoryId":"12", not a
     * number.
     */
    @SerializedName("CategoryId")
    @Expose
    private String categoryId;

    @SerializedName("CountryId")
    @Expose
    private String countryId;

    /**
     * The device fields are free text copied into the JSON as set; nothing here checks or fills
     * them.
     */
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("DeviceManufacturer")
    @Expose
    private String deviceManufacturer;

    @SerializedName("DeviceModel")
    @Expose
    private String deviceModel;

    @SerializedName("DeviceOS")
    @Expose
    private String deviceOS;

    @SerializedName("DeviceOSVersion")
    @Expose
    private String deviceOSVersion;

    @SerializedName("DeviceToken")
    @Expose
    private String deviceToken;

    @SerializedName("DeviceType")
    @Expose
    private String deviceType;

    @SerializedName("EmailId")
    @Expose
    private String emailId;

    /**
     * Favorite, FavoriteStatus, FeatureProduct, IsClub, IsStock and NotificationStatus are
     * primitive booleans. A request that never sets them still sends each one as false, so unset
     * and explicit false look the same in the JSON.
     */
    @SerializedName("Favorite")
    @Expose
    private boolean favorite;

    @SerializedName("FavoriteStatus")
    @Expose
    private boolean favoriteStatus;

    @SerializedName("FeatureProduct")
    @Expose
    private boolean featureProduct;

    @SerializedName("IsClub")
    @Expose
    private boolean isClub;

    @SerializedName("IsStock")
    @Expose
    private boolean isStock;

    @SerializedName("KeyWord")
    @Expose
    private String keyWord;

    @SerializedName("LoginType")
    @Expose
    private String loginType;

    @SerializedName("NotificationStatus")
    @Expose
    private boolean notificationStatus;

    /**
     * PageNumber and PageSize are ints defaulting to 0, so a request without paging still sends
     * "PageNumber":0 and "PageSize":0.
     */
    @SerializedName("PageNumber")
    @Expose
    private int pageNumber;

    @SerializedName("PageSize")
    @Expose
    private int pageSize;

    /**
     * Holds the password exactly as the caller passes it; this class applies no transformation
     * before Gson writes it under "Password".
     */
    @SerializedName("Password")
    @Expose
    private String password;

    @SerializedName("PriceRangeId")
    @Expose
    private String priceRangeId;

    @SerializedName("ProductId")
    @Expose
    private int productId;

    @SerializedName("RegionId")
    @Expose
    private String regionId;

    @SerializedName("ReviewDescription")
    @Expose
    private String reviewDescription;

    /**
     * ReviewId and ReviewRating are ints and are sent as 0 when not set. No range is enforced on
     * the rating here.
     */
    @SerializedName("ReviewId")
    @Expose
    private int reviewId;

    @SerializedName("ReviewRating")
    @Expose
    private int reviewRating;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("SizeId")
    @Expose
    private String sizeId;

    /**
     * SourceId is the only long field, so values beyond the int range are kept intact; the default
     * 0 is sent when unset.
     */
    @SerializedName("SourceId")
    @Expose
    private long sourceId;

    /**
     * StoreCreditUtilize is a boxed Boolean, unlike the other flags, so it has three states: null
     * (omitted under Gson defaults), true or false.
     */
    @SerializedName("StoreCreditUtilize")
    @Expose
    private Boolean storeCreditUtilize;

    @SerializedName("StoreId")
    @Expose
    private Integer storeId;

    @SerializedName("TypeId")
    @Expose
    private String typeId;

    @SerializedName("UserId")
    @Expose
    private Integer userId;

    @SerializedName("UserIp")
    @Expose
    private String userIp;

    @SerializedName("VaritalId")
    @Expose
    private String varitalId;

    /**
     * Returns null when setAppId was never called or was given null, so unboxing the result
     * without a check can throw a NullPointerException.
     */
    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCartId(Integer cartId) {
        this.cartId = cartId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /**
     * Returns the device id exactly as set, or null when unset.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setDeviceOSVersion(String deviceOSVersion) {
        this.deviceOSVersion = deviceOSVersion;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFavoriteStatus(boolean favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public void setFeatureProduct(boolean featureProduct) {
        this.featureProduct = featureProduct;
    }

    /**
     * The setter name follows the field name isClub, giving setIsClub rather than setClub.
     */
    public void setIsClub(boolean isClub) {
        this.isClub = isClub;
    }

    public void setIsStock(boolean isStock) {
        this.isStock = isStock;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setNotificationStatus(boolean notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPriceRangeId(String priceRangeId) {
        this.priceRangeId = priceRangeId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setReviewDescription(String reviewDescription) {
        this.reviewDescription = reviewDescription;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public void setReviewRating(int reviewRating) {
        this.reviewRating = reviewRating;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setStoreCreditUtilize(Boolean storeCreditUtilize) {
        this.storeCreditUtilize = storeCreditUtilize;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Returns null rather than 0 when no user id was set, so callers must handle null before
     * unboxing.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public void setVaritalId(String varitalId) {
        this.varitalId = varitalId;
    }
}
