/*
 * Drives the profile screen end to end against the test server's JSON data. It reads the signed-in
 * customer's name and email, then edits the last name and phone on the edit screen. It uploads a
 * picture by answering the content picker with a file, checks the links to addresses and payment
 * methods, and signs out. Robolectric does not pass results between activities, so each result is
 * handed to the profile by hand with receiveResult. Each change is checked on screen, in the
 * cached home response and in the server's customer record.
 */
package com.galnevel.liquorworld.Profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Address.AddressActivity;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.Payment.PaymentMethodActivity;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.SideMenu;
import com.galnevel.liquorworld.SplashScreen.SplashActivity;
import com.galnevel.liquorworld.StandInTest;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends StandInTest {

    @Test
    public void profileShowsEditsUploadsAPictureAndSignsOut() throws Exception {
        signedIn();
        // Gson hands back the stored element, so jane is a live view of the server's first
        // customer. Later asserts on it see what the app saved, not a copy taken here.
        JsonObject jane = server.data().getAsJsonArray("Customers").get(0).getAsJsonObject();
        ProfileActivity profile = SideMenu.open("My Profile", ProfileActivity.class);
        // The name comes from a network call, so the check polls until the text matches instead of
        // asserting at once.
        waitFor("the profile", () -> text(profile, R.id.tv_profile_name).equals("Jane Carter"));
        assertEquals("jane@liquorworld.example", text(profile, R.id.tv_profile_email));

        click(profile, R.id.tv_edit_profile);
        ProfileEditActivity edit = next(profile, ProfileEditActivity.class);
        EditText lastName = edit.findViewById(R.id.edt_profile_last_name);
        waitFor("the form", () -> lastName.getText().toString().equals("Carter"));
        lastName.setText("Carter-Hill");
        ((EditText) edit.findViewById(R.id.edt_profile_phone)).setText("2175550199");
        click(edit, R.id.btn_profile_save);
        waitFor("the saved profile", edit::isFinishing);
        // This feeds the edit screen's result intent to the profile as the answer to its request,
        // which makes the profile reload and show the new name.
        shadowOf(profile).receiveResult(new Intent(profile, ProfileEditActivity.class), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitFor("the new name", () -> text(profile, R.id.tv_profile_name).equals("Jane Carter-Hill"));
        // The cached home response keeps its own copy of the customer, so it must be updated too,
        // not only the profile screen.
        assertEquals("the side menu's name", "Carter-Hill", APICallSingleton.getStoreGetHomeResponse().getCustomerInfo().getLastName());
        // The shown phone may be formatted. Removing every non-digit means "(217) 555-0199" still
        // compares equal to 2175550199.
        assertTrue(text(profile, R.id.tv_profile_phone).replaceAll("\\D", "").equals("2175550199"));
        assertEquals("2175550199", jane.get("ContactNo").getAsString());

        // These bytes are compared exactly after the upload and the download, so any re-encoding
        // or text conversion on the way would fail the test.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, (byte) 0xff, 1, 2};
        File file = File.createTempFile("picture", ".png");
        Files.write(file.toPath(), picture);
        click(profile, R.id.tv_change_picture);
        // Changing the picture starts an ACTION_GET_CONTENT intent. The test answers it with a
        // file URI instead of a real picker.
        Intent pick = waitForStart(profile);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The upload counts as done once the record's ProfileImage points under the server's base
        // URL. That URL is then fetched and its bytes compared.
        waitFor("the saved picture", () -> jane.get("ProfileImage").getAsString().startsWith(server.baseUrl()));
        try (InputStream in = new URL(jane.get("ProfileImage").getAsString()).openStream()) {
            assertArrayEquals(picture, standin.StandInServer.readAll(in));
        }

        click(profile, R.id.tv_profile_addresses);
        assertEquals(AddressActivity.class.getName(), waitForStart(profile).getComponent().getClassName());
        click(profile, R.id.tv_profile_payment_methods);
        assertEquals(PaymentMethodActivity.class.getName(), waitForStart(profile).getComponent().getClassName());

        // The session ID is read before signing out so it can be replayed afterwards.
        String session = SharedPrefencesSingleton.getInstance(profile).getSessionId();
        click(profile, R.id.tv_sign_out);
        assertEquals(IntroScreenActivity.class.getName(), waitForStart(profile).getComponent().getClassName());
        assertFalse(SharedPrefencesSingleton.getInstance(profile).getUserLoggedIn());
        // setDoOutput(true) makes this a POST carrying the old session ID. A 401 shows the server
        // dropped the session, not just that the app forgot it.
        java.net.HttpURLConnection call = (java.net.HttpURLConnection) new URL(server.apiUrl() + "Coupon/CouponGetList").openConnection();
        call.setDoOutput(true);
        call.getOutputStream().write(("{\"SessionId\":\"" + session + "\"}").getBytes("UTF-8"));
        assertEquals("the server ended the session", 401, call.getResponseCode());
        // A fresh launch from the splash screen must go to the intro screen, so the signed-out
        // state lasts across launches.
        SplashActivity start = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(start, IntroScreenActivity.class);
    }
}
