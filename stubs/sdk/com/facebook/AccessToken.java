// Stand-in for the Facebook SDK: the token of the signed-in stand-in account (set by LoginManager on
// sign-in, cleared by logOut), kept in the app's SharedPreferences as the real SDK keeps its token,
// so a later start of the app is still signed in.
package com.facebook;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AccessToken {

    private static AccessToken current;

    private final String token;
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String token, String userId, Set<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = Collections.unmodifiableSet(new HashSet<>(permissions));
    }

    public static AccessToken getCurrentAccessToken() {
        SharedPreferences store = store();
        if (current == null && store != null && store.contains("token")) {
            current = new AccessToken(store.getString("token", ""), store.getString("userId", ""),
                    store.getStringSet("permissions", Collections.<String>emptySet()));
        }
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
        SharedPreferences store = store();
        if (store != null && token == null) {
            store.edit().clear().apply();
        } else if (store != null) {
            store.edit().putString("token", token.token).putString("userId", token.userId)
                    .putStringSet("permissions", token.permissions).apply();
        }
    }

    /** The running app's preferences for the token (the real SDK finds its context the same way, unasked). */
    private static SharedPreferences store() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getSharedPreferences("com.facebook.standin", 0);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    /** Stand-in tokens do not expire; they last until logOut. */
    public boolean isExpired() {
        return false;
    }
}
