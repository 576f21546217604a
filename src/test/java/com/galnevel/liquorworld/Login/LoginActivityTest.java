/*
 * Drives `LoginActivity` through `signInWith`, which builds a fresh screen, fills both fields and
 * taps a chosen button. The tests check an email sign-in and the stored login type and password.
 * They check that each empty or invalid field stops the request, and that a wrong password shows
 * the server's message. They also cover sign-up followed by store selection, browsing as a guest,
 * and the terms link. Results are read from shared preferences, from the activity started next,
 * and from the customer records in `server.data()`.
 */
package com.galnevel.liquorworld.Login;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.StandInTest;
import com.galnevel.liquorworld.StoreSelection.StoreSelectionActivity;
import com.galnevel.liquorworld.TermsConditions.TermsConditionsActivity;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2-J4, J7, J8: the sign-in screen's paths, and store selection after them. */
public class LoginActivityTest extends StandInTest {

    /**
     * Holds the screen built by the last `signInWith` call (or by a test directly), so the
     * assertions read its fields, errors and started intents.
     */
    private LoginActivity login;

    private void signInWith(String email, String password, int button) {
        // A new screen is built on each call, so earlier errors and input never carry over.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(password);
        click(login, button);
    }

    @Test
    public void seededCustomerSignsInWithEmailAndReachesHome() {
        signInWith("jane@liquorworld.example", "Cheers123", R.id.btn_signin);
        HomeActivity home = next(login, HomeActivity.class);
        assertTrue(SharedPrefencesSingleton.getInstance(home).getUserLoggedIn());
        assertEquals("E", SharedPrefencesSingleton.getInstance(home).getLoginType());
        assertEquals("Cheers123", SharedPrefencesSingleton.getInstance(home).getPassword());
    }

    @Test
    public void eachEmptyOrInvalidFieldShowsItsErrorAndSendsNothing() {
        signInWith("", "x", R.id.btn_signin);
        assertEquals(login.getString(R.string.enteremailid), ((EditText) login.findViewById(R.id.edt_email)).getError().toString());
        signInWith("jane@", "x", R.id.btn_signin);
        assertEquals(login.getString(R.string.entervalidemailid), ((EditText) login.findViewById(R.id.edt_email)).getError().toString());
        // A password of one space counts as missing; the sign-up button is used here, so it runs
        // the same checks.
        signInWith("jane@liquorworld.example", " ", R.id.btn_signup);
        assertEquals(login.getString(R.string.enterpwd), ((EditText) login.findViewById(R.id.edt_pwd)).getError().toString());
        // Only the seeded customer exists afterwards, so none of the three attempts created an
        // account.
        assertTrue(server.data().getAsJsonArray("Customers").size() == 1);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysSignedOut() {
        signInWith("jane@liquorworld.example", "wrong", R.id.btn_signin);
        // The first alert is the loader, whose message starts with "Please wait"; the wait
        // continues until an alert with the server's message replaces it.
        waitFor("the alert after the loader", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Please wait"));
        assertEquals("The email or password is not correct.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(SharedPrefencesSingleton.getInstance(login).getUserLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signUpCreatesTheAccountThenTheChosenStoreOpensHome() {
        signInWith("new.customer@liquorworld.example", "Secret9", R.id.btn_signup);
        StoreSelectionActivity stores = next(login, StoreSelectionActivity.class);
        // Index 1 follows the seeded customer at index 0, so it is the account just created.
        JsonElement created = server.data().getAsJsonArray("Customers").get(1);
        assertEquals("new.customer@liquorworld.example", created.getAsJsonObject().get("EmailId").getAsString());

        RecyclerView list = stores.findViewById(R.id.rv_store_list);
        waitFor("the stores", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Choosing the second store is expected to save store id 2 both locally and on the new
        // customer's record, and to name that store on the home screen.
        clickRow(list, "Liquor World Lakeside");
        HomeActivity home = next(stores, HomeActivity.class);
        assertEquals(2, SharedPrefencesSingleton.getInstance(home).getStoreId());
        assertEquals("Liquor World Lakeside", text(home, R.id.selected_storename_tv));
        assertEquals(2, created.getAsJsonObject().get("StoreId").getAsInt());
    }

    @Test
    public void browsingAsAGuestOpensStoreSelectionWithAGuestSession() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_skip);
        StoreSelectionActivity stores = next(login, StoreSelectionActivity.class);
        assertFalse(SharedPrefencesSingleton.getInstance(stores).getUserLoggedIn());
        // A guest is not signed in but still gets a non-empty session id.
        assertFalse(SharedPrefencesSingleton.getInstance(stores).getSessionId().isEmpty());
    }

    @Test
    public void termsLinkOpensTheTerms() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_terms_conditions);
        TextView terms = login.findViewById(R.id.tv_terms_conditions);
        // The terms text is a `Spannable`, and calling its first `ClickableSpan`'s `onClick`
        // directly is what opens the terms screen.
        ClickableSpan[] links = ((Spannable) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        links[0].onClick(terms);
        next(login, TermsConditionsActivity.class);
    }
}
