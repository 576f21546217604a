/*
 * Tests inviting friends by email, by the share sheet and by SMS. Each path must end its message
 * with the referral line and log an invite with its medium on the server. Email and SMS also show
 * a points dialog. A fake contacts provider supplies two phone numbers for the SMS picker. Two
 * more tests cover a device with no connection, where the invite details never load, and a device
 * with no app for mail or SMS intents.
 */
package com.galnevel.liquorworld.Refer;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;

import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.SideMenu;
import com.galnevel.liquorworld.StandInTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteFriendsTest extends StandInTest {

    /** The phone's address book. */
    public static class Contacts extends ContentProvider {
        /**
         * The URI, projection, selection and order are ignored. Every query gets the same two
         * rows, contact ID, display name and number, with Ann Lee before Bob Stone.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor phones = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER});
            phones.addRow(new Object[]{1, "Ann Lee", "2175550111"});
            phones.addRow(new Object[]{2, "Bob Stone", "2175550122"});
            return phones;
        }

        /**
         * onCreate returns true so the provider counts as started. The write methods change
         * nothing because the tests only read contacts.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Invites grow by appending, so the last element is the newest invite. On an empty array the
     * index is -1 and get throws.
     */
    private JsonObject lastInvite() {
        JsonArray invites = server.data().getAsJsonArray("Invites");
        return invites.get(invites.size() - 1).getAsJsonObject();
    }

    @Test
    public void invitesByEmailOtherAppsAndSmsCarryTheReferralText() {
        signedIn();
        // Granting both permissions up front makes the app's permission checks come back granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        // Registers Contacts under the contacts authority, so the app's contact queries reach the
        // two rows above.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        InviteFriendsActivity invite = SideMenu.open("Invite Friends", InviteFriendsActivity.class);
        // The test reads the activity's inviteResponse field directly, because the invite buttons
        // depend on it, as the offline test shows.
        waitFor("the invite details", () -> invite.inviteResponse != null);
        // Only the end of each message is compared, so the app may put text before this line.
        String referral = "Sign up and enter my referral code to earn reward points: JANE1 https://liquorworld.example/app";

        click(invite, R.id.layout_mail);
        Intent mail = waitForStart(invite);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith(referral));
        waitFor("the reward", () -> SideMenu.dialogMessage().contains("You earned 50 points."));
        assertEquals("Email", lastInvite().get("Media").getAsString());

        click(invite, R.id.layout_other);
        ShareActivity other = next(invite, ShareActivity.class);
        // ShareActivity starts a chooser. The share intent that carries the text is wrapped inside
        // it as EXTRA_INTENT.
        Intent chooser = waitForStart(other);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(referral));
        assertEquals("Other", lastInvite().get("Media").getAsString());

        click(invite, R.id.layout_msg);
        FetchContactsActivity contacts = next(invite, FetchContactsActivity.class);
        RecyclerView list = contacts.findViewById(R.id.rv_contacts_list);
        // Waits until both provider rows are bound as list children, since the clicks below need
        // both views.
        waitFor("the contacts", () -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        click(contacts, R.id.btn_send_msg);
        Intent sms = waitForStart(contacts);
        // Both rows were clicked, so the SMS addresses both numbers, comma-joined in row order.
        assertEquals("smsto:2175550111,2175550122", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith(referral));
        waitFor("the reward", () -> SideMenu.dialogMessage().contains("You earned 100 points."));
        assertEquals(2, lastInvite().get("NumberOfContacts").getAsInt());
        // 640 is the balance the customer starts with. 200 is what the three invites add, of which
        // the dialogs show 50 for email and 100 for SMS.
        assertEquals(640 + 200, server.data().getAsJsonArray("Customers").get(0).getAsJsonObject().get("RewardPoints").getAsInt());
    }

    /** Offline, the invite details don't come: email and SMS say so. */
    @Test
    public void invitesBeforeTheDetailsArriveSaySo() {
        signedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        // With no active network the app sees no connection, so the invite details never arrive.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The activity is built directly, and inviteResponse stays null for the whole test.
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        click(invite, R.id.layout_mail);
        assertEquals("The invite details are still loading, please try again.", ShadowToast.getTextOfLatestToast());
        click(invite, R.id.layout_msg);
        // The contacts screen opens but finishes at once, since there is no invite text to send.
        assertTrue(next(invite, FetchContactsActivity.class).isFinishing());
    }

    @Test
    public void invitesOnADeviceWithoutMailOrMessagingAppsSaySo() {
        signedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // checkActivities(true) makes Robolectric throw when no activity resolves an intent. The
        // app has to catch that and show the toasts checked below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        waitFor("the invite details", () -> invite.inviteResponse != null);
        click(invite, R.id.layout_mail);
        assertEquals("No email app found", ShadowToast.getTextOfLatestToast());
        click(invite, R.id.layout_msg);
        FetchContactsActivity contacts = next(invite, FetchContactsActivity.class);
        RecyclerView list = contacts.findViewById(R.id.rv_contacts_list);
        waitFor("the contacts", () -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        click(contacts, R.id.btn_send_msg);
        assertEquals("No messaging app found", ShadowToast.getTextOfLatestToast());
    }
}
