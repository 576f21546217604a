/*
 * Robolectric tests of side-menu paths that need a server session. The first signs in, lets the
 * test server forget its sessions, then switches store. It checks that exactly one new session is
 * made, that the stored session id changes, and that Home opens. A later home request must start
 * no further activity. The second signs in with empty credentials, opens Invite Friends, and
 * checks that the sign-in prompt leads to the intro screen.
 */
package com.galnevel.liquorworld.Utility;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.Observers.StoreGetHomeObserver;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.SideMenu;
import com.galnevel.liquorworld.StandInTest;
import com.galnevel.liquorworld.StoreSelection.StoreSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J9, J10: the side menu's paths that need a session the server knows. */
public class LoginServiceTest extends StandInTest {

    @Test
    public void aForgottenSessionSignsInAgainAndReopensHome() {
        signedIn();
        String oldSession = SharedPrefencesSingleton.getInstance(RuntimeEnvironment.getApplication()).getSessionId();
        Robolectric.buildService(LoginService.class).create().startCommand(0, 1);
        server.forgetSessions();
        StoreSelectionActivity stores = SideMenu.open("Switch Store", StoreSelectionActivity.class);

        HomeActivity home = next(stores, HomeActivity.class);
        assertEquals(1, server.sessionsOf(1));
        assertNotEquals(oldSession, SharedPrefencesSingleton.getInstance(stores).getSessionId());

        // The store's home loaded again later (a store switch or a search) is no re-login of the service.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        // A one-element array lets the lambda record the reply, since lambdas capture only
        // effectively final locals.
        Object[] reply = new Object[1];
        StoreGetHomeObserver.getSharedInstance().addObserver((o, data) -> reply[0] = data);
        APICallSingleton.getInstance(home).makeStoreGetHomeRequest(home);
        // Blocks until the observer has been called.
        waitFor("the store's home", () -> reply[0] != null);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aGuestAskingToInviteIsAskedToSignIn() {
        signedIn("", "");
        SignInAskActivity ask = SideMenu.open("Invite Friends", SignInAskActivity.class);
        click(ask, R.id.btn_sign_in_ask);
        next(ask, IntroScreenActivity.class);
    }
}
