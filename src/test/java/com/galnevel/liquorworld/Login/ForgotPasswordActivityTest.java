/*
 * Tests the forgot-password screen in two parts. The first covers the form's checks: an empty or
 * malformed email only sets a field error and opens no dialog. A valid email shows the server's
 * message after the loading dialog and clears the field. The second test closes the screen and
 * checks that neither of the two shared observers still holds a listener.
 */
package com.galnevel.liquorworld.Login;

import android.widget.EditText;

import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.ForgotPasswordObserver;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J6: forgot password. */
public class ForgotPasswordActivityTest extends StandInTest {

    @Test
    public void checksTheEmailThenShowsTheServersMessage() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        EditText email = forgot.findViewById(R.id.edt_email_id);
        // Submitting an empty field only sets an error on it; no request is sent.
        click(forgot, R.id.btn_submit);
        assertEquals(forgot.getString(R.string.enteremailid), email.getError().toString());
        email.setText("jane.liquorworld");
        click(forgot, R.id.btn_submit);
        assertEquals(forgot.getString(R.string.entervalidemailid), email.getError().toString());
        // No alert has appeared after the two invalid submissions, which shows that neither
        // reached the server.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        email.setText("jane@liquorworld.example");
        click(forgot, R.id.btn_submit);
        // The loader is itself an alert whose message begins "Please wait", so the wait skips it
        // and stops at the alert that replaces it.
        waitFor("the alert after the loader", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Please wait"));
        assertEquals("A link to reset your password has been sent to jane@liquorworld.example.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A successful request clears the email field.
        assertEquals("", email.getText().toString());
    }

    @Test
    public void aClosedScreenNoLongerListens() {
        ActivityController<ForgotPasswordActivity> forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup();
        click(forgot.get(), R.id.tv_back);
        // The screen is taken through pause, stop and destroy so that it unregisters itself. The
        // sum is 0 only if both observers have no listeners left.
        forgot.pause().stop().destroy();
        assertEquals(0, ForgotPasswordObserver.getSharedInstance().countObservers() + ErrorObserver.getSharedInstance().countObservers());
    }
}
