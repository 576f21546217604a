package com.galnevel.liquorworld.Utility;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.StandInTest;
import com.galnevel.liquorworld.StoreSelection.StoreSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** J9, J10: the side menu's paths that need a session the server knows. */
public class LoginServiceTest extends StandInTest {

    private HomeActivity home;

    private void openMenuItem(String title) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        click(home, R.id.btn_menu);
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
        waitFor("the menu", () -> {
            home.getWindow().getDecorView().draw(canvas); // frames drive the drawer's slide, as the screen would
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        clickRow(home.findViewById(R.id.navRecyclerView), title);
        waitFor("the menu to close", () -> {
            home.getWindow().getDecorView().draw(canvas);
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    @Test
    public void aForgottenSessionSignsInAgainAndReopensHome() {
        signedIn();
        String oldSession = SharedPrefencesSingleton.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getSessionId();
        openMenuItem("Switch Store");
        Robolectric.buildService(LoginService.class).create().startCommand(0, 1);
        server.forgetSessions();
        StoreSelectionActivity stores = next(home, StoreSelectionActivity.class);

        next(stores, HomeActivity.class);
        assertEquals(1, server.sessionsOf(1));
        assertNotEquals(oldSession, SharedPrefencesSingleton.getInstance(stores).getSessionId());
    }

    @Test
    public void aGuestAskingToInviteIsAskedToSignIn() {
        signedIn("", "");
        openMenuItem("Invite Friends");
        SignInAskActivity ask = next(home, SignInAskActivity.class);
        click(ask, R.id.btn_sign_in_ask);
        next(ask, IntroScreenActivity.class);
    }
}
