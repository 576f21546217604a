/*
 * Offers three ways to invite friends: SMS to picked contacts, email, or a separate share screen.
 * onCreate registers with the shared observers and asks the server for the invite details; these
 * arrive in update and are stored in inviteResponse. Every option reads that field, and the SMS
 * and share screens receive it as JSON in the bundle. The option rows respond only after init
 * runs, which happens once the contacts permission is held or granted. Email and other invites are
 * reported to the server before their screen opens.
 */
package com.galnevel.liquorworld.Refer;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.InviteFriendsObserver;
import com.galnevel.liquorworld.Observers.InviteObserver;
import com.galnevel.liquorworld.Pojo.Request.Invite.UserInviteRequest;
import com.galnevel.liquorworld.Pojo.Response.Invite.InviteResponse;
import com.galnevel.liquorworld.Pojo.Response.Invite.UserInviteResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;
import com.google.gson.Gson;

import java.util.Observable;
import java.util.Observer;

public class InviteFriendsActivity extends AppCompatActivity implements View.OnClickListener, Observer {
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.layout_msg)
    LinearLayout layoutMsg;
    @BindView(R.id.layout_mail)
    LinearLayout layoutMail;
    @BindView(R.id.layout_other)
    LinearLayout layoutOther;
    @BindView(R.id.tv_invite_sub_heading)
    TextView tvInviteSubHeading;

    InviteResponse inviteResponse;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    Context activityContext;
    /**
     * Both permissions are requested together, but only READ_CONTACTS is checked before the
     * request, and only the first result is checked after it.
     */
    String perms[] = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE};
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        tvToolbarTitle.setText("Invite Friends");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        imgCart.setVisibility(View.GONE);
        addObservers();
        imgNavBack.setOnClickListener(this);
        // The reply comes back later through InviteFriendsObserver; a tap before it lands sees a
        // null inviteResponse.
        APICallSingleton.getInstance(activityContext).makeGetInviteDetail(activityContext);
        hasPermission(perms[0]);

    }
    /**
     * Until this runs, the three option rows have no click listener, so after a denied permission
     * they stay inert; the back arrow is wired in onCreate.
     */
    public void init(){
        layoutMsg.setOnClickListener(this);
        layoutMail.setOnClickListener(this);
        layoutOther.setOnClickListener(this);

    }
    private void addObservers() {
        InviteFriendsObserver.getSharedInstance().addObserver(this);
        InviteObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        InviteFriendsObserver.getSharedInstance().deleteObserver(this);
        InviteObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Before the details arrive, this holds the JSON for null, and FetchContactsActivity then
        // shows a toast and closes.
        bundle.putString("InviteModel", "" + new Gson().toJson(inviteResponse));
        final UserInviteRequest request = new UserInviteRequest();
        // Email and other invites report one contact with toWhom "1"; the SMS path builds its own
        // request with the real numbers.
        request.setToWhom("1");
        request.setNumberOfContacts("1");
        switch (view.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.layout_msg:
                 Utility.gotoActivity(activityContext,FetchContactsActivity.class,false,bundle);
                break;
            case R.id.layout_mail:
                request.setMedia("Email");
                // The invite is reported before shareUsingEmail checks inviteResponse or looks for
                // a mail app, so it is sent in those cases too.
                APICallSingleton.getInstance(activityContext).makeUserInvite(activityContext, request);
                shareUsingEmail();
                break;
            case R.id.layout_other:
                request.setMedia("Other");
                APICallSingleton.getInstance(activityContext).makeUserInvite(activityContext, request);
                Utility.gotoActivity(activityContext, ShareActivity.class, false, bundle);
                break;
        }
    }

    public void shareUsingEmail() {
        if (inviteResponse == null) {
            // The invite details have not arrived yet.
            Utility.showToast(getString(R.string.account_invite_not_loaded), activityContext);
            return;
        }
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps, and the empty address
        // leaves the recipient for the user to fill in.
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null));
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, inviteResponse.getSubjectForInvite());
        // The body matches the SMS text: message, referral and download link, separated by single
        // spaces.
        mailIntent.putExtra(Intent.EXTRA_TEXT, "" +inviteResponse.getMessageForInvite() + " " + inviteResponse.getMyReferral()+" "+inviteResponse.getDownloadLink());
        mailIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        try {
            startActivityForResult(mailIntent, 200);
        } catch (ActivityNotFoundException e) {
            Utility.showToast("No email app found", activityContext);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void update(final Observable observable, final Object o) {
        // Observers may notify from any thread, so the work is moved to the main thread, where the
        // alert can be shown and where the click handlers read inviteResponse.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof InviteFriendsObserver) {
                    inviteResponse = (InviteResponse) o;
                    Log.d("FriendsResponse", "" + new Gson().toJson(inviteResponse));
                }
                if (observable instanceof InviteObserver) {
                    UserInviteResponse response = (UserInviteResponse) o;
                    Utility.showStatusAlert(activityContext, response.getMessageType(), "Rewards", response.getRewardMessage(), false);
                    Log.d("GetRewardMessage", "" + response.getRewardMessage());
                }
                if (observable instanceof ErrorObserver) {

                }
            }
        });
    }

    private boolean canMakeSmores() {
        // True from API 23 on, where the contacts permission is asked at run time.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }
    private void hasPermission(String per) {
        if (canMakeSmores()) {
            try {
                if (ActivityCompat.checkSelfPermission(InviteFriendsActivity.this, per) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 200 ties the answer to onRequestPermissionsResult below.
                    ActivityCompat.requestPermissions(InviteFriendsActivity.this, perms, 200);
                } else {
                init();                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
           init();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            // grantResults[0] is the READ_CONTACTS result, since it comes first in perms; the
            // phone state result does not affect init.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                init();
            }

        }
    }
}
