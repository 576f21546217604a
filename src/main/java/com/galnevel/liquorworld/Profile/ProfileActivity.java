/*
 * Loads and shows the signed-in customer's profile and handles the actions that start from it.
 * onCreate registers with five shared observers and then requests the profile. Every reply lands
 * in update, which runs on the UI thread and dispatches on the observer type. The picture flow is:
 * pick an image, read its bytes, upload it, save the returned image to the profile on the upload
 * reply, then reload on the update reply. Sign-out ends in finishSignOut after either its reply or
 * an error. The two flags make upload, update and logout replies count only when this screen
 * started that step.
 */
package com.galnevel.liquorworld.Profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Address.AddressActivity;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.Observers.CustomerProfileUpdateObserver;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.LogoutObserver;
import com.galnevel.liquorworld.Observers.ProfileGetDetailObserver;
import com.galnevel.liquorworld.Observers.UploadPicObserver;
import com.galnevel.liquorworld.Payment.PaymentMethodActivity;
import com.galnevel.liquorworld.Pojo.Request.Customer.CustomerProfileUpdateRequest;
import com.galnevel.liquorworld.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.liquorworld.Pojo.Response.Profile.UploadPicResponse;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.Utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Observable;
import java.util.Observer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The signed-in customer's profile (Customer/ProfileGetDetail): picture, name, email and phone.
 * Leads to editing the profile, the addresses and the payment methods, uploads a new picture
 * (Customer/UploadImage, then the returned image saved to the profile) and signs out
 * (Login/LogOutCustomer, then the stored sign-in is forgotten and the intro screen opens).
 */
public class ProfileActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    /**
     * The request codes let onActivityResult tell an edit result apart from an image pick.
     */
    private static final int REQUEST_EDIT_PROFILE = 1;
    private static final int REQUEST_PICK_IMAGE = 2;

    /**
     * This activity itself, set in onCreate and passed to the utilities and the API calls.
     */
    Context activityContext;
    ImageView imgProfilePicture;
    TextView tvName, tvEmail, tvPhone;

    /** The profile as last loaded; the picture upload saves the new image together with it. */
    ProfileGetDetailResponse profile;
    /** Set while this screen's own upload and profile update are in progress. */
    boolean savingPicture = false;
    /** Set once sign-out was asked for; its reply or its error both complete it. */
    boolean signingOut = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        activityContext = this;

        View toolbarLayout = findViewById(R.id.layout_toolbar);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        // The cart icon in the shared toolbar layout is hidden on this screen.
        findViewById(R.id.img_cart).setVisibility(View.GONE);
        imgProfilePicture = findViewById(R.id.img_profile_picture);
        tvName = findViewById(R.id.tv_profile_name);
        tvEmail = findViewById(R.id.tv_profile_email);
        tvPhone = findViewById(R.id.tv_profile_phone);

        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        tvToolbarTitle.setText(R.string.account_profile_title);

        findViewById(R.id.img_nav_back).setOnClickListener(this);
        findViewById(R.id.tv_change_picture).setOnClickListener(this);
        findViewById(R.id.tv_edit_profile).setOnClickListener(this);
        findViewById(R.id.tv_profile_addresses).setOnClickListener(this);
        findViewById(R.id.tv_profile_payment_methods).setOnClickListener(this);
        findViewById(R.id.tv_sign_out).setOnClickListener(this);

        // Registering before loadProfile ensures the reply is not missed; all five observers are
        // removed in onDestroy.
        ProfileGetDetailObserver.getSharedInstance().addObserver(this);
        UploadPicObserver.getSharedInstance().addObserver(this);
        CustomerProfileUpdateObserver.getSharedInstance().addObserver(this);
        LogoutObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);

        Utility.customDialogConfig(activityContext);
        loadProfile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProfileGetDetailObserver.getSharedInstance().deleteObserver(this);
        UploadPicObserver.getSharedInstance().deleteObserver(this);
        CustomerProfileUpdateObserver.getSharedInstance().deleteObserver(this);
        LogoutObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    private void loadProfile() {
        // The dialog is hidden again in update, when either the detail reply or an error arrives.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeProfileGetDetailRequest(activityContext);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.tv_change_picture:
                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pickIntent.setType("image/*");
                pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
                break;
            case R.id.tv_edit_profile:
                // Started for a result, so that a RESULT_OK return makes onActivityResult reload
                // the profile.
                startActivityForResult(new Intent(activityContext, ProfileEditActivity.class), REQUEST_EDIT_PROFILE);
                break;
            case R.id.tv_profile_addresses:
                Utility.gotoActivity(activityContext, AddressActivity.class, false, new Bundle());
                break;
            case R.id.tv_profile_payment_methods:
                Utility.gotoActivity(activityContext, PaymentMethodActivity.class, false, new Bundle());
                break;
            case R.id.tv_sign_out:
                // Set before the request is sent, so that both the logout reply and an error are
                // recognised as ending the sign-out.
                signingOut = true;
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeLogout(activityContext);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or edit changes nothing.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == REQUEST_EDIT_PROFILE) {
            // ProfileEditActivity saved the profile ("update_profile_response"): show it again.
            loadProfile();
        } else if (requestCode == REQUEST_PICK_IMAGE && data != null && data.getData() != null) {
            uploadPicture(data.getData());
        }
    }

    /** Sends the chosen image as the multipart body of Customer/UploadImage. */
    private void uploadPicture(Uri uri) {
        // The whole image is held in memory to build the request body.
        byte[] bytes;
        try {
            bytes = readBytes(uri);
        } catch (IOException | SecurityException e) {
            Utility.showStatusAlert(activityContext, "E", getString(R.string.account_profile_picture), getString(R.string.account_picture_unreadable), false);
            return;
        }
        String mimeType = getContentResolver().getType(uri);
        // When the resolver reports no type, the upload falls back to image/jpeg.
        if (TextUtils.isEmpty(mimeType))
            mimeType = "image/jpeg";
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        // Example: "image/png" maps to the extension "png", giving "profile_image.png"; a type
        // with no known extension gives just "profile_image".
        String fileName = "profile_image" + (TextUtils.isEmpty(extension) ? "" : "." + extension);
        RequestBody body = RequestBody.create(MediaType.parse(mimeType), bytes);
        // The image travels in the multipart form field named "ProfileImage".
        MultipartBody.Part part = MultipartBody.Part.createFormData("ProfileImage", fileName, body);

        // Set just before sending, so that only this upload's reply moves the flow on in update.
        savingPicture = true;
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeImageUploadToServer(activityContext, part);
    }

    private byte[] readBytes(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        // A provider that returns no stream is turned into an IOException, so uploadPicture shows
        // the same alert as for a read failure.
        if (in == null)
            throw new IOException("No stream for " + uri);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies the stream in 8 KB chunks until read returns -1 at the end.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed in both the success and the failure case.
            in.close();
        }
    }

    /** Saves the uploaded image's address as the profile picture, keeping the other details. */
    private void saveProfilePicture(String imageUrl) {
        // Session, store and user ids come from the stored sign-in.
        SharedPrefencesSingleton preferences = SharedPrefencesSingleton.getInstance(activityContext);
        CustomerProfileUpdateRequest request = new CustomerProfileUpdateRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(preferences.getSessionId());
        request.setStoreId(preferences.getStoreId());
        request.setUserId(preferences.getUserId());
        request.setDeviceType(AppConstants.DeviceType);
        // Before any profile has loaded, the name, phone and email are left unset and only the
        // image and the ids are sent.
        if (profile != null) {
            request.setFirstName(profile.getFirstName());
            request.setLastName(profile.getLastName());
            request.setContactNo(profile.getContactNo());
            request.setEmailId(profile.getEmailId());
        }
        request.setProfileImage(imageUrl);
        APICallSingleton.getInstance(activityContext).customerProfileUpdate(activityContext, request);
    }

    private void showProfile(ProfileGetDetailResponse response) {
        // Stored so that a later picture save can resend these details.
        profile = response;
        // Null parts become "" and the result is trimmed: first name "Ann" with a null last name
        // shows "Ann".
        String name = ((response.getFirstName() != null ? response.getFirstName() : "") + " "
                + (response.getLastName() != null ? response.getLastName() : "")).trim();
        tvName.setText(name);
        tvEmail.setText(response.getEmailId());
        // An empty or null phone number shows as "" instead of being formatted.
        tvPhone.setText(TextUtils.isEmpty(response.getContactNo()) ? "" : Utility.formatPhoneNumber(response.getContactNo()));
        showPicture(response.getProfileImage());
        // The home screen's side menu shows the cached home reply's customer info again on resume.
        CustomerInfo customerInfo = APICallSingleton.getStoreGetHomeResponse() == null ? null : APICallSingleton.getStoreGetHomeResponse().getCustomerInfo();
        // With no cached home reply, or no customer info in it, nothing else is changed.
        if (customerInfo != null) {
            customerInfo.setFirstName(response.getFirstName());
            customerInfo.setLastName(response.getLastName());
            customerInfo.setProfileImage(response.getProfileImage());
        }
    }

    private void showPicture(String url) {
        // An empty value or a string that is not a valid URL shows the placeholder picture
        // instead.
        if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
            Glide.with(this).load(url).into(imgProfilePicture);
        } else {
            imgProfilePicture.setImageResource(R.drawable.account_picture_placeholder);
        }
    }

    /** Forgets the sign-in on this device and opens the intro screen in place of every screen. */
    private void finishSignOut() {
        // Cleared first so that a later reply is not handled as part of this sign-out again.
        signingOut = false;
        Utility.showORHideDialog(false, "");
        Utility.logout(activityContext);
        Intent intent = new Intent(activityContext, IntroScreenActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every screen in the task, so Back cannot
        // return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void update(final Observable o, final Object arg) {
        // Observers may notify from a non-UI thread, so all handling is posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (o instanceof ProfileGetDetailObserver) {
                    Utility.showORHideDialog(false, "");
                    // A null reply hides the dialog but leaves the values shown before.
                    if (arg != null)
                        showProfile((ProfileGetDetailResponse) arg);
                }
                // Upload replies are handled only while this screen's own picture save is running.
                if (o instanceof UploadPicObserver && savingPicture) {
                    UploadPicResponse response = (UploadPicResponse) arg;
                    // Success needs a non-empty image address. The new picture is shown at once
                    // and the dialog stays up while the profile update runs.
                    if (response != null && !TextUtils.isEmpty(response.getProfileImage())) {
                        showPicture(response.getProfileImage());
                        saveProfilePicture(response.getProfileImage());
                    } else {
                        savingPicture = false;
                        Utility.showORHideDialog(false, "");
                        // The alert shows the server's message when one is given, and otherwise a
                        // generic one.
                        String message = response != null ? response.getErrorMessage() : null;
                        Utility.showStatusAlert(activityContext, "E", getString(R.string.account_profile_picture),
                                TextUtils.isEmpty(message) ? getString(R.string.account_picture_not_saved) : message, false);
                    }
                }
                // After the profile is saved, it is reloaded; the detail reply then hides the
                // dialog and updates the home screen's cached info.
                if (o instanceof CustomerProfileUpdateObserver && savingPicture) {
                    savingPicture = false;
                    loadProfile();
                }
                // A logout reply counts only after this screen asked to sign out.
                if (o instanceof LogoutObserver && signingOut) {
                    finishSignOut();
                }
                if (o instanceof ErrorObserver) {
                    // Any error ends a picture save that is in progress, so a later upload or
                    // update reply is ignored.
                    savingPicture = false;
                    if (signingOut) {
                        // The server could not be told; the device is signed out all the same.
                        finishSignOut();
                        return;
                    }
                    Utility.showORHideDialog(false, "");
                    // An error whose text equals AppConstants.RELOGIN only hides the dialog; any
                    // other error text is shown in an alert.
                    if (arg != null && !arg.toString().equalsIgnoreCase(AppConstants.RELOGIN))
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", arg.toString(), false);
                }
            }
        });
    }
}
