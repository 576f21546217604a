package com.galnevel.liquorworld.Refer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.galnevel.liquorworld.Pojo.Response.Invite.InviteResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.Keys;
import com.galnevel.liquorworld.Utility.Utility;
import com.google.gson.Gson;

/**
 * The "other apps" invite option: offers the referral text of the "InviteModel" extra (the Gson
 * JSON of an InviteResponse) to any app that takes plain text, through the system share chooser,
 * then closes.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InviteResponse inviteResponse = new Gson().fromJson(getIntent().getStringExtra(Keys.INVITE_MODEL), InviteResponse.class);
        if (inviteResponse == null) {
            // The invite details had not arrived when the option was tapped.
            Utility.showToast(getString(R.string.account_invite_not_loaded), this);
            finish();
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, inviteResponse.getSubjectForInvite());
        // Same text as the email and SMS invites: message, referral code and download link.
        shareIntent.putExtra(Intent.EXTRA_TEXT, inviteResponse.getMessageForInvite() + " " + inviteResponse.getMyReferral() + " " + inviteResponse.getDownloadLink());
        startActivity(Intent.createChooser(shareIntent, getString(R.string.account_invite_share_title)));
        finish();
    }
}
