/*
 * Shows the current store's name, address and contact actions in a popup-style activity, using the
 * store home response held by APICallSingleton. onCreate binds the views, picks the orientation,
 * applies the theme colour and fonts, registers this activity as click listener and builds a
 * one-line address. Taps close the popup, start an email chooser, open a geo: map link, or place a
 * phone call. The call waits for the CALL_PHONE permission and may go through
 * onRequestPermissionsResult first.
 */
package com.galnevel.liquorworld.Home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.Locale;

public class StoreDropDown extends Activity implements View.OnClickListener {

    /**
     * Read once in onCreate and used by every later action, so the singleton must already hold a
     * response when this activity starts.
     */
    StoreGetHomeResponse storeGetHomeResponse;

    @BindView(R.id.img_call_icon)
    ImageView callIcon;
    @BindView(R.id.img_email_icon)
    ImageView emailIcon;
    @BindView(R.id.img_loc_icon)
    ImageView locIcon;
    @BindView(R.id.txt_store_name)
    TextView txtStoreName;
    @BindView(R.id.txt_address_name)
    TextView txtStoreAddress;
    @BindView(R.id.txt_contact_title)
    TextView txtStoreContact;
    @BindView(R.id.layout_contact)
    RelativeLayout layoutContact;
    @BindView(R.id.app_logo)
    RelativeLayout appLogo;
    @BindView(R.id.layout_store_icon)
    RelativeLayout closePopup;

    /**
     * The permission array passed to requestPermissions for calls, under request code 200.
     */
    String[] perms = {Manifest.permission.CALL_PHONE};
    String[] perms2 = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.store_drop_down_view);

        ButterKnife.bind(this);

        // API 26 alone gets an unspecified orientation; every other version is locked to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        APICallSingleton.getInstance(this);
        storeGetHomeResponse = APICallSingleton.getStoreGetHomeResponse();

        //Listener on views
        txtStoreContact.setOnClickListener(this);
        txtStoreAddress.setOnClickListener(this);
        closePopup.setOnClickListener(this);
        txtStoreName.setOnClickListener(this);
        callIcon.setOnClickListener(this);
        // Unless isStoreEmailVisibile is set, the email icon is hidden and gets no listener, so
        // sendMail can only be reached while the icon is shown.
        if (AppConstants.isStoreEmailVisibile) {
            emailIcon.setVisibility(View.VISIBLE);
            emailIcon.setOnClickListener(this);
        } else {
            emailIcon.setVisibility(View.GONE);
        }
        locIcon.setOnClickListener(this);

        //Theme apply
        GradientDrawable drawable = (GradientDrawable) layoutContact.getBackground();
        // The casts need the backgrounds of layout_contact and app_logo to be GradientDrawable
        // shapes, and parseColor throws IllegalArgumentException unless themeColor is a colour
        // string such as "#RRGGBB".
        drawable.setColor(Color.parseColor(AppConstants.themeColor));

        GradientDrawable drawable2 = (GradientDrawable) appLogo.getBackground();
        drawable2.setColor(Color.parseColor(AppConstants.themeColor));

        txtStoreContact.setBackgroundColor(Color.parseColor(AppConstants.themeColor));

        Utility.setFont(this, txtStoreContact, null, "montserrat_medium.ttf");
        Utility.setFont(this, txtStoreName, null, "montserrat_medium.ttf");
        Utility.setFont(this, txtStoreAddress, null, "montserrat_medium.ttf");

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        relativeParams.setMargins(0, getStatusBarHeight(), 0, 0);

        setIcons();
        txtStoreName.setText(storeGetHomeResponse.getStoreName());
        // Address1 starts the string and each non-empty part after it is appended with ", ", e.g.
        // address1 "1 Main St", city "Springfield", zip "12345" give "1 Main St, Springfield,
        // 12345". Empty parts add no extra commas.
        String address = storeGetHomeResponse.getAddress1();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getAddress2()))
            address += ", " + storeGetHomeResponse.getAddress2();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getCity()))
            address += ", " + storeGetHomeResponse.getCity();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getState()))
            address += ", " + storeGetHomeResponse.getState();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getCountry()))
            address += ", " + storeGetHomeResponse.getCountry();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getZip()))
            address += ", " + storeGetHomeResponse.getZip();

        txtStoreAddress.setText(address);
    }

    private void setIcons() {
        Glide.with(this).asBitmap().load(R.drawable.store_call_icon).into(callIcon);
        Glide.with(this).asBitmap().load(R.drawable.store_email_icon).into(emailIcon);
        Glide.with(this).asBitmap().load(R.drawable.store_location_icon).into(locIcon);
    }


    /**
     * True from API 23 on, where dangerous permissions are granted at runtime; older versions call
     * directly.
     */
    private boolean canMakeSmores() {
        return (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Checks the permission named by the argument but requests the perms array. If the permission
     * is granted the call starts at once; otherwise the user is asked and
     * onRequestPermissionsResult starts the call later.
     */
    private void hasPermission(String permissions) {
        if (canMakeSmores()) {
            try {
                if ((ActivityCompat.checkSelfPermission(this, permissions) != PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(this, perms, 200);
                } else {
                    //Do the stuff that requires permission...
                    callPhone();
                }
            } catch (Exception e) {
                // Exceptions from the check are only printed, so the tap ends with no call.
                e.printStackTrace();
            }
        } else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 200, the one hasPermission uses, is handled; a denial does nothing.
        switch (requestCode) {
            case 200:
                // An interrupted request delivers empty results
                boolean writeAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (writeAccepted) {
                    callPhone();
                }
                break;
        }
    }

    public void callPhone() {
        // ACTION_CALL dials at once without the dialer's confirmation, which is why CALL_PHONE
        // must be granted first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + storeGetHomeResponse.getPhone()));
        startActivity(intent);
    }

    public void sendMail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + storeGetHomeResponse.getStoreEmail()));
        // The chooser lets the user pick a mail app, with mailto: addressed to the store email.
        startActivity(Intent.createChooser(intent, "Send Email"));
    }

    public void openLocation() {
        // %f needs floating-point latitude and longitude, or String.format throws. Locale.ENGLISH
        // keeps the decimal separator a dot, e.g. 40.5 gives "40.500000".
        String URL_MAPS = "geo:%f,%f?q=%f,%f(%s)";
        String uri = String.format(Locale.ENGLISH, URL_MAPS,
                storeGetHomeResponse.getLatitude(), storeGetHomeResponse.getLongitude(),
                storeGetHomeResponse.getLatitude(), storeGetHomeResponse.getLongitude(),
                storeGetHomeResponse.getStoreName());
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(uri));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Name, address and contact text also register this listener but have no case here, so
        // taps on them do nothing.
        switch (v.getId()) {
            case R.id.layout_store_icon:
                finish();
                // Replaces the default exit transition with the stay and store_popup_slide_up
                // animations.
                overridePendingTransition(R.anim.stay, R.anim.store_popup_slide_up);
                break;
            case R.id.img_call_icon:
                hasPermission(perms[0]);
                break;
            case R.id.img_email_icon:
                sendMail();
                break;
            case R.id.img_loc_icon:
                openLocation();
                break;
        }
    }

    /**
     * Looks up the platform status_bar_height dimension by name; if the lookup fails, the result
     * is 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
