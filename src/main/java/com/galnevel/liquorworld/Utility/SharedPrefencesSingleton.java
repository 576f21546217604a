package com.galnevel.liquorworld.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnevel.liquorworld.Pojo.Response.Login.LoginResponse;

/**
 * The app's stored state (sign-in, store, session, settings), kept in one SharedPreferences file
 * under the key names in Keys.
 */
public class SharedPrefencesSingleton {

    private static final String PREFS_NAME = "LiquorWorldPrefs";

    /** A key name used only here (Keys has no constant for it). */
    private static final String PAYPAL_LIVE = "paypal_live";

    private static SharedPrefencesSingleton instance;

    private final SharedPreferences preferences;

    private SharedPrefencesSingleton(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefencesSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefencesSingleton(context);
        }
        return instance;
    }

    // ---- sign-in ----

    /**
     * Stores a successful sign-in: the logged-in flag (not for a guest "B" login), the user id,
     * session id, store id and login type.
     */
    public void saveUserLogin(LoginResponse loginResponse, String loginType) {
        if (loginResponse == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Keys.IS_USER_LOGGED_IN, loginType != null && !loginType.equalsIgnoreCase(AppConstants.Browse));
        editor.putInt(Keys.USER_ID, loginResponse.getUserId());
        editor.putString(Keys.SESSION_ID, loginResponse.getSessionId());
        editor.putInt(Keys.STORE_ID, loginResponse.getStoreId());
        editor.putString(Keys.LOGIN_TYPE, loginType);
        editor.apply();
    }

    /**
     * Forgets the sign-in: the logged-in flag, the login type and the saved email and password.
     * The user id and session id stay, because every caller of Utility.logout sends the server's
     * Login/LogOutCustomer right after it, and that request names the session; the next sign-in
     * (a guest one included) overwrites them.
     */
    public void clearUserLogin() {
        preferences.edit()
                .remove(Keys.IS_USER_LOGGED_IN)
                .remove(Keys.LOGIN_TYPE)
                .remove(Keys.EMAIL_ID)
                .remove(Keys.PASSWORD)
                .apply();
    }

    public boolean getUserLoggedIn() {
        return preferences.getBoolean(Keys.IS_USER_LOGGED_IN, false);
    }

    public String getLoginType() {
        return preferences.getString(Keys.LOGIN_TYPE, "");
    }

    public int getUserId() {
        return preferences.getInt(Keys.USER_ID, 0);
    }

    public void saveEmailId(String emailId) {
        preferences.edit().putString(Keys.EMAIL_ID, emailId).apply();
    }

    public String getEmailId() {
        return preferences.getString(Keys.EMAIL_ID, "");
    }

    public void savePassword(String password) {
        preferences.edit().putString(Keys.PASSWORD, password).apply();
    }

    public String getPassword() {
        return preferences.getString(Keys.PASSWORD, "");
    }

    public void saveIPAddress(String ipAddress) {
        preferences.edit().putString(Keys.IPADDRESS, ipAddress).apply();
    }

    public String getIpAddress() {
        return preferences.getString(Keys.IPADDRESS, "");
    }

    public void saveSessionId(String sessionId) {
        preferences.edit().putString(Keys.SESSION_ID, sessionId).apply();
    }

    public String getSessionId() {
        return preferences.getString(Keys.SESSION_ID, "");
    }

    public void saveStoreId(int storeId) {
        preferences.edit().putInt(Keys.STORE_ID, storeId).apply();
    }

    public int getStoreId() {
        return preferences.getInt(Keys.STORE_ID, 0);
    }

    public String getDeviceToken() {
        return preferences.getString(Keys.DEVICE_TOKEN, "");
    }

    public void saveSourceId(long sourceId) {
        preferences.edit().putLong(Keys.SOURCE_ID, sourceId).apply();
    }

    public long getSourceId() {
        return preferences.getLong(Keys.SOURCE_ID, 0L);
    }

    // ---- app state ----

    public void setHomeLoaded() {
        preferences.edit().putBoolean(Keys.IS_HOME_LOADED, true).apply();
    }

    public boolean isHomeLodaed() {
        return preferences.getBoolean(Keys.IS_HOME_LOADED, false);
    }

    public void saveThemeColor(String themeColor) {
        preferences.edit().putString(Keys.THEME_COLOR, themeColor).apply();
    }

    public String getThemeColor() {
        return preferences.getString(Keys.THEME_COLOR, "");
    }

    // ---- PayPal ----

    public void savePaypalClientId(String clientId) {
        preferences.edit().putString(Keys.PAYPAL_CLIENTID, clientId).apply();
    }

    public String getPaypalClientId() {
        return preferences.getString(Keys.PAYPAL_CLIENTID, "");
    }

    public void savePaypalSecret(String secret) {
        preferences.edit().putString(Keys.PAYPAL_SECRET, secret).apply();
    }

    public String getPaypalSecret() {
        return preferences.getString(Keys.PAYPAL_SECRET, "");
    }

    public void setLive(Boolean isLive) {
        preferences.edit().putBoolean(PAYPAL_LIVE, isLive != null && isLive).apply();
    }

    public boolean isLive() {
        return preferences.getBoolean(PAYPAL_LIVE, false);
    }
}
