package com.galnevel.liquorworld.Utility;

import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.SideMenu;
import com.galnevel.liquorworld.StandInTest;
import com.galnevel.liquorworld.StoreSelection.StoreSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** J9, J10: the side menu's paths that need a session the server knows. */
public class LoginServiceTest extends StandInTest {

    @Test
    public void aForgottenSessionSignsInAgainAndReopensHome() {
        signedIn();
        String oldSession = SharedPrefencesSingleton.getInstance(RuntimeEnvironment.getApplication()).getSessionId();
        Robolectric.buildService(LoginService.class).create().startCommand(0, 1);
        server.forgetSessions();
        StoreSelectionActivity stores = SideMenu.open("Switch Store", StoreSelectionActivity.class);

        next(stores, HomeActivity.class);
        assertEquals(1, server.sessionsOf(1));
        assertNotEquals(oldSession, SharedPrefencesSingleton.getInstance(stores).getSessionId());
    }

    @Test
    public void aGuestAskingToInviteIsAskedToSignIn() {
        signedIn("", "");
        SignInAskActivity ask = SideMenu.open("Invite Friends", SignInAskActivity.class);
        click(ask, R.id.btn_sign_in_ask);
        next(ask, IntroScreenActivity.class);
    }
}
