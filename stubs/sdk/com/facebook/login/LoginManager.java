// Stand-in for the Facebook Login SDK: signs in a stand-in account described by system properties.
//
//   facebook.standin.id          the account id (numeric, as the app parses it); required
//   facebook.standin.email       the account email (optional; left out of "me" when unset)
//   facebook.standin.first_name  optional
//   facebook.standin.last_name   optional
//
// logInWithReadPermissions ends the way the real sign-in screen does: the calling activity gets
// onActivityResult(LOGIN_REQUEST_CODE, ...) on the main thread, RESULT_OK with the account when
// facebook.standin.id is set, RESULT_CANCELED otherwise. Passing that result to the
// CallbackManager given to registerCallback reports onSuccess (setting the current AccessToken and
// Profile) or onCancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

/**
 * Signs in without any sign-in screen: logInWithReadPermissions builds the result at once from
 * system properties and hands it to the activity's onActivityResult on the main thread, where the
 * handler from registerCallback turns it into onSuccess, onCancel or onError. The real SDK opens
 * its own login activity instead.
 */
public class LoginManager {

    public static final String PROPERTY_ID = "facebook.standin.id";
    public static final String PROPERTY_EMAIL = "facebook.standin.email";
    public static final String PROPERTY_FIRST_NAME = "facebook.standin.first_name";
    public static final String PROPERTY_LAST_NAME = "facebook.standin.last_name";

    public static final int LOGIN_REQUEST_CODE = 0xface;

    private static final String EXTRA_ACCOUNT = "com.facebook.login.account";
    private static final String EXTRA_PERMISSIONS = "com.facebook.login.permissions";
    private static final String EXTRA_TOKEN = "com.facebook.login.token";

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * The stand-in account as Graph fields (id, email, first_name, last_name, name), or null when
     * facebook.standin.id is not set.
     */
    public static JSONObject standInAccount() {
        String id = property(PROPERTY_ID);
        if (id.isEmpty()) {
            return null;
        }
        String email = property(PROPERTY_EMAIL);
        String firstName = property(PROPERTY_FIRST_NAME);
        String lastName = property(PROPERTY_LAST_NAME);
        String name = (firstName + " " + lastName).trim();
        try {
            JSONObject account = new JSONObject();
            account.put("id", id);
            if (!email.isEmpty()) account.put("email", email);
            if (!firstName.isEmpty()) account.put("first_name", firstName);
            if (!lastName.isEmpty()) account.put("last_name", lastName);
            if (!name.isEmpty()) account.put("name", name);
            return account;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String property(String key) {
        String value = System.getProperty(key);
        return value == null ? "" : value.trim();
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerHandler(LOGIN_REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                    return;
                }
                if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra(EXTRA_ACCOUNT)) {
                    callback.onError(new FacebookException("Sign-in failed"));
                    return;
                }
                try {
                    JSONObject account = new JSONObject(data.getStringExtra(EXTRA_ACCOUNT));
                    AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN),
                            account.getString("id"),
                            new HashSet<>(data.getStringArrayListExtra(EXTRA_PERMISSIONS)));
                    AccessToken.setCurrentAccessToken(token);
                    Profile.setCurrentProfile(new Profile(account.getString("id"),
                            account.optString("first_name", null), account.optString("last_name", null),
                            account.optString("name", null)));
                    callback.onSuccess(new LoginResult(token));
                } catch (JSONException e) {
                    callback.onError(new FacebookException(e.getMessage()));
                }
            }
        });
    }

    public void logInWithReadPermissions(final Activity activity, Collection<String> permissions) {
        JSONObject account = standInAccount();
        final Intent data = new Intent();
        final int resultCode;
        if (account == null) {
            resultCode = Activity.RESULT_CANCELED;
        } else {
            resultCode = Activity.RESULT_OK;
            data.putExtra(EXTRA_ACCOUNT, account.toString());
            // The token is a random UUID that never expires, unlike an access token issued by
            // Facebook.
            data.putExtra(EXTRA_TOKEN, UUID.randomUUID().toString());
            // Every requested permission is reported as granted, while the real SDK reports only
            // those the user accepted.
            data.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    deliverResult(activity, LOGIN_REQUEST_CODE, resultCode, data);
                }
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    /** Calls the activity's (protected) onActivityResult, as the system does when a screen ends. */
    private static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
