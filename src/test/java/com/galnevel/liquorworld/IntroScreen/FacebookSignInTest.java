/*
 * Signs in through the intro screen's Facebook button, using an id and email set as system
 * properties under `LoginManager`'s keys. It checks that the home is reached, that the login type
 * "F" is stored and that the seeded customer's `SourceId` becomes that id. After the server's
 * sessions are dropped, the splash screen must reach the home again by itself, opening exactly one
 * new session for user 1. `@After` clears both properties so that no later test sees the account.
 */
package com.galnevel.liquorworld.IntroScreen;

import com.facebook.login.LoginManager;
import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.SplashScreen.SplashActivity;
import com.galnevel.liquorworld.StandInTest;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** J5: Facebook sign-in through the stand-in account, and the splash signing in the same way later. */
public class FacebookSignInTest extends StandInTest {

    @After
    public void forgetTheAccount() {
        System.clearProperty(LoginManager.PROPERTY_ID);
        System.clearProperty(LoginManager.PROPERTY_EMAIL);
    }

    @Test
    public void facebookSignInReachesHomeAndALaterStartSignsInTheSameWay() {
        System.setProperty(LoginManager.PROPERTY_ID, "4242");
        System.setProperty(LoginManager.PROPERTY_EMAIL, "jane@liquorworld.example");
        IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
        click(intro, R.id.btn_facebook_sign_in);
        HomeActivity home = next(intro, HomeActivity.class);
        assertEquals("F", SharedPrefencesSingleton.getInstance(home).getLoginType());
        JsonObject jane = server.data().getAsJsonArray("Customers").get(0).getAsJsonObject();
        // The seeded customer at index 0 is the one that the Facebook account is expected to be
        // linked to.
        assertEquals(4242, jane.get("SourceId").getAsLong());

        // Dropping the sessions means the single session counted below can only come from the
        // splash signing in again.
        server.forgetSessions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, HomeActivity.class);
        assertEquals(1, server.sessionsOf(1));
    }
}
