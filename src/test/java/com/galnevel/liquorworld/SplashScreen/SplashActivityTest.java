/*
 * Tests the three ways SplashActivity can start, each against the fresh server that StandInTest
 * sets up. With no stored sign-in, it opens IntroScreenActivity after a delay. With a stored
 * sign-in, it signs in again and opens HomeActivity. With no network, or when the sign-in request
 * fails, it enables the retry icon. Tests that need a stored sign-in call storeSignIn before
 * building the activity.
 */
package com.galnevel.liquorworld.SplashScreen;

import android.content.Context;
import android.net.ConnectivityManager;

import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.Pojo.Response.Login.LoginResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.StandInTest;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the launcher's three paths. */
public class SplashActivityTest extends StandInTest {

    @Test
    public void signedOutStartOpensTheIntroScreenAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Main-looper time is advanced by hand: after 2 seconds nothing has started, and one more
        // second (3 in all) brings the intro screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(IntroScreenActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedSignInSignsInAgainAndOpensHome() {
        storeSignIn();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // next passes over any other screens the splash opened on the way and builds the
        // HomeActivity it started.
        HomeActivity home = next(splash, HomeActivity.class);
        String session = SharedPrefencesSingleton.getInstance(home).getSessionId();
        // The stored session was "from-an-earlier-run", so a different value proves a new sign-in
        // replaced it.
        assertTrue(server.data() != null && !session.equals("from-an-earlier-run"));
        // The name shown is the seeded name of the store the stored sign-in chose (StoreId 1).
        assertEquals("Liquor World Downtown", text(home, R.id.selected_storename_tv));
    }

    @Test
    public void offlineShowsTheRetryIconAndATapRetries() {
        storeSignIn();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the real network info so it can be put back after the offline check.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A null active network reads as offline, so the splash shows this message and enables the
        // icon instead of signing in.
        assertEquals("No internet, please click retry icon after enabling WIFI/Mobile data", text(splash, R.id.tv_loading_text));
        assertTrue(splash.findViewById(R.id.img_lodaing_icon).isEnabled());

        shadowOf(cm).setActiveNetworkInfo(online);
        // click idles the main looper, so the text has already cleared when it is checked; the
        // sign-in then finishes in next.
        click(splash, R.id.img_lodaing_icon);
        assertEquals("", text(splash, R.id.tv_loading_text));
        next(splash, HomeActivity.class);
    }

    @Test
    public void aFailedSignInLeavesTheRetryIconToTap() {
        storeSignIn();
        // With the server stopped before the splash is built, its sign-in request fails; waitFor
        // polls until the icon is enabled, or fails after 15 seconds.
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the retry icon", () -> splash.findViewById(R.id.img_lodaing_icon).isEnabled());
    }

    private static void storeSignIn() {
        SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(RuntimeEnvironment.getApplication());
        // Login type "E" is the one signedIn uses for an email sign-in, and the other fields match
        // the seeded customer.
        prefs.saveUserLogin(new Gson().fromJson("{\"IsAccess\":true,\"UserId\":1,\"StoreId\":1,\"SessionId\":\"from-an-earlier-run\"}", LoginResponse.class), "E");
        prefs.saveEmailId("jane@liquorworld.example");
        prefs.savePassword("Cheers123");
    }
}
