/*
 * Holds app-wide static values: loading and error texts, single-letter login-type codes, font file
 * names, analytics page-view and event names, and a set of flags that screens read and write as
 * shared global state. Fields not marked final can be reassigned at run time by any class, so
 * their value at a given moment depends on what ran before; for example LoginService sets SERVICE
 * to true before each silent relogin and tests it when a session-expiry notice arrives.
 */
package com.galnevel.liquorworld.Utility;

public class AppConstants {

    public static int eventPosition = 0;


    public static String DEV_SECRET = "$#";




    public static final String LOADING_BROWSE_TEXT = "Please wait, we are loading your store settings...";


    public static final String LOADING_NOTIFICATION_TEXT = "";

    public static final String LOADING_SETTINGS_TEXT = "";

    public static final String LOADING_SIGNUP_TEXT = "Please wait, signup is in progress...";

    public static final String LOADING_LOGIN_TEXT = "";


    /**
     * Login-type codes that must stay in step with the "B", "E" and "F" literals LoginService
     * compares against: B when no stored credentials are usable, E for a stored email and
     * password, F when a Facebook login is active.
     */
    public static final String Browse = "B";

    public static final String EmailLogin="E";

    public static final String FacebookLogin = "F";

    public static final String Signup = "S";

    public static final String LOADING_NO_INTERNET_RETRY = "No internet, please click retry icon after enabling WIFI/Mobile data";

    /**
     * Read by LoginService when a "ReLogin" notice arrives: true lets the service log in again,
     * while false makes it skip that one notice and set the flag back to true.
     */
    public static boolean SERVICE = true;


    public static final int APP_ID = 10322;

    public static final boolean ISSPECS = false;

    public static final boolean ISBLUECONICENABLED = false;





    /**
     * LoginService matches this case-insensitively against session-expiry notices, so it is
     * treated the same as Keys.RELOGIN even though the letter case differs.
     */
    public static final String RELOGIN="ReLogin";

    public static final String DeviceType="A";

    /**
     * Not final, so versionName and versionCode can be overwritten at run time; the values here
     * are only the starting ones.
     */
    public static String versionName="10.2.3";

    public static int versionCode = 37;


    /**
     * Font file names held in mutable fields, so any reassignment affects every later reader.
     */
    public static  String AppFont_Regular="montserrat_regular.ttf";
    public static  String AppFont_Bold="montserrat_bold.ttf";
    public static  String AppFont_Medium="montserrat_medium.ttf";
    public static  String AppFont_Semi_Bold="montserrat_semibold.ttf";

    /**
     * Screen-state flags shared across the app; each starts false and keeps whatever the last
     * writer set, since nothing in this class resets them.
     */
    public static boolean isbranchio=false;
    public static boolean isSearch=false;
    public static boolean isContinue=false;

    public static boolean isViewAll=false;
    public static boolean isReceipe=false;

    public static boolean HAS_SEARCH_RESULT = false;
    public static boolean isPoweredbyFooterVisible=true;

    public static boolean isScanner=false;
    /**
     * SCAN_RESULTS and TO_NUMBERS start null, so readers must handle null until something assigns
     * them.
     */
    public static String SCAN_RESULTS;

    public static boolean isStoreEmailVisibile=true;
    public static String TO_NUMBERS;

    public static boolean ISDISABLEPAYMENTSELECTION=false;

    public static String themeColor ="";

    public static String takeapeekColorcode = "#ffffff";
    public static String termsColorcode="#ffffff";

    public static boolean storeGetHome=false;

    public static String growsumowebUrl="https://bubbles.growsumo.com";



    public static final String INVALID_SESSION="Invalid Session.";

    /**
     * Analytics page-view names; each starts with pv_ and ends with _page, except BL_STORE_ID.
     */
    public static String BL_BEER_SEARCH_ID="pv_beer_search_page";

    public static String BL_LIQUOR_SEARCH_ID="pv_liquor_search_page";

    public static String BL_WINE_SEARCH_ID="pv_wine_search_page";

    public static String BL_M_M_SEARCH_ID="pv_mixers_more_search_page";

    public static String BL_GENERIC_SEARCH_ID="pv_generic_search_page";

    public static String BL_RECIPE_DETAIL_ID="pv_recipe_detail_page";

    public static String BL_RECIPE_SEARCH_ID="pv_recipe_search_page";

    public static String BL_STORE_ID="pv_store_id";

    public static String BL_FEATURE_PRODUCT_ID="pv_featured_products_page";

    public static String BL_PD_DETAIL_ID="pv_product_detail_page";

    public static String BL_REW_PROGRESS_ID="pv_rewards_progress_page";

    public static String BL_REW_ACTIVITY_ID="pv_rewards_activity_page";

    public static String BL_REW_CHALLENGES_ID="pv_rewards_challenges_page";

    public static String BL_REW_HISTORY_ID="pv_rewards_history_page";

    public static String BL_REWARDS_HOME_ID="pv_rewards_home_page";

    public static String BL_PD_REVIEW_ID="pv_reviews_page";

    public static String BL_EVENT_DETAIL_ID="pv_events_detail_page";

    public static String BL_NOTIFICATIONS_ID="pv_notifications_page";

    public static String BL_CART_ID="pv_cart_page";

    public static String BL_PROFILE_ID="pv_profile_page";

    public static String BL_COUPONS_ID="pv_coupons_page";

    public static String BL_ORDERS_ID="pv_orders_page";

    /**
     * A single space rather than an empty string, so an emptiness check on it returns false.
     */
    public static String BL_HOME_DUMMY=" ";

    /**
     * Unlike BL_PD_VIEWED_CAT_ID and BL_PD_VIEWED_ID, the viewed varietal and type names end with
     * an underscore, as do all the searched names except BL_PD_SEARCHED_ID.
     */
    public static String BL_PD_VIEWED_VAR_ID="product_viewed_varietal_";

    public static String BL_PD_VIEWED_TYPE_ID="product_viewed_type_";

    public static String BL_PD_VIEWED_CAT_ID="product_viewed_category";

    public static String BL_PD_VIEWED_ID="product_viewed";


    public static String BL_PD_SEARCHED_VAR_ID="product_searched_varietal_";

    public static String BL_PD_SEARCHED_TYPE_ID="product_searched_type_";

    public static String BL_PD_SEARCHED_CAT_ID="product_searched_category_";

    public static String BL_PD_SEARCHED_ID="product_searched";

    public static String BL_NAME_ID="fullname";

    public static String BL_EMAIL_ID="email";

    public static String BL_EVENT_CLICK="events";

    public static String BL_PRODUCT_CLICK="product";

    public static String BL_RECIEPE_CLICK="reciepe";

    public static String BL_REWARDS_CLICK="rewards";

    /**
     * The cart, order and favourite event names contain spaces and must be sent exactly as
     * written.
     */
    public static String BL_Add_CART="add to cart";

    public static String BL_DELETE_CART="delete cart";

    public static String BL_PLACE_ORDER="place order";

    public static String BL_Add_FAVOURITE="add to favourite";

    public static String BL_CART_ITEM_COUNT="cart_item_count";

}
