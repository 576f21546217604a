/*
 * Lets the signed-in customer change their name, phone and email on the server. onCreate adds the
 * activity to three shared observables before it asks for the current profile, so the reply cannot
 * arrive unheard. Every reply and every error comes back through update, which moves to the UI
 * thread and tells them apart by the observable that fired. A save runs validateInput and then
 * updateProfile; its reply either shows the server's error and stays, or stores the result and
 * finishes. onDestroy removes the activity from the same three observables.
 */
package com.galnevel.liquorworld.Profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Observers.CustomerProfileUpdateObserver;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.ProfileGetDetailObserver;
import com.galnevel.liquorworld.Pojo.Request.Customer.CustomerProfileUpdateRequest;
import com.galnevel.liquorworld.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.liquorworld.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Keys;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.Observable;
import java.util.Observer;

/**
 * Edits the customer's first and last name, phone and email. Loads the profile
 * (Customer/ProfileGetDetail), saves through Customer/CustomerProfileUpdate and returns the
 * update's response under "update_profile_response" (RESULT_OK). Opened from checkout with
 * "from_cart_checkout" and from the profile screen.
 */
public class ProfileEditActivity extends AppCompatActivity implements View.OnClickListener, Observer {

    /**
     * The activity itself, kept in a field so the Runnable in update and the helper calls can use
     * it.
     */
    private Context activityContext;

    /**
     * Filled from the profile reply in update and read back by validateInput and updateProfile,
     * which trim the name and email text the same way, so the checked values and the sent values
     * match.
     */
    private EditText edtFirstName;
    private EditText edtLastName;
    private EditText edtPhone;
    private EditText edtEmail;

    /**
     * Order matters here: views are found and styled first, then the observers are added, and only
     * then is the profile requested behind a loading dialog.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        activityContext = this;

        RelativeLayout toolbarLayout = findViewById(R.id.layout_toolbar);
        ImageView imgNavBack = findViewById(R.id.img_nav_back);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        ImageView imgCart = findViewById(R.id.img_cart);
        edtFirstName = findViewById(R.id.edt_profile_first_name);
        edtLastName = findViewById(R.id.edt_profile_last_name);
        edtPhone = findViewById(R.id.edt_profile_phone);
        edtEmail = findViewById(R.id.edt_profile_email);
        Button btnSave = findViewById(R.id.btn_profile_save);

        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        Utility.setAppFontWithType((ViewGroup) findViewById(R.id.profile_edit_root_layout), AppConstants.AppFont_Semi_Bold);
        // Theming the save button is wrapped so that any exception leaves the button with its
        // layout background and does not stop the screen from opening.
        try {
            Utility.setBtnBackroundColorToTheme(btnSave);
        } catch (Exception e) {
        }

        tvToolbarTitle.setText(R.string.cart_edit_profile_title);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // The cart icon of the shared toolbar is hidden on this screen.
        imgCart.setVisibility(View.GONE);
        imgNavBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        // These observables are shared across the app and each one notifies all of its observers,
        // which is why update checks the type of the one that fired.
        ProfileGetDetailObserver.getSharedInstance().addObserver(this);
        CustomerProfileUpdateObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);

        // The dialog shown here is hidden in update by either the profile branch or the error
        // branch.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeProfileGetDetailRequest(activityContext);
    }

    /**
     * Removing the activity stops the shared observables from calling a destroyed screen and from
     * holding on to it.
     */
    @Override
    protected void onDestroy() {
        ProfileGetDetailObserver.getSharedInstance().deleteObserver(this);
        CustomerProfileUpdateObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaving by the back icon sets no result, so the caller receives RESULT_CANCELED.
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.btn_profile_save:
                if (validateInput()) {
                    updateProfile();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, marking that field and
     * moving focus to it, so only one error shows at a time. Names and email are trimmed first, so
     * "   " counts as empty. The phone is judged after Utility.removeNumberFormation, the same
     * form that updateProfile sends, so text it reduces to nothing fails here. The email is
     * checked for emptiness before its format, so each case gets its own message.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(edtFirstName.getText().toString().trim())) {
            edtFirstName.setError(getString(R.string.enterfname));
            edtFirstName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(edtLastName.getText().toString().trim())) {
            edtLastName.setError(getString(R.string.enterlname));
            edtLastName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(Utility.removeNumberFormation(edtPhone.getText().toString()))) {
            edtPhone.setError(getString(R.string.enterphno));
            edtPhone.requestFocus();
            return false;
        }
        String email = edtEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            edtEmail.setError(getString(R.string.enteremailid));
            edtEmail.requestFocus();
            return false;
        }
        if (!Utility.isValidEmail(email)) {
            edtEmail.setError(getString(R.string.entervalidemailid));
            edtEmail.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Session, store, user and device values come from SharedPrefencesSingleton; the field values
     * are read again here rather than passed in from validateInput.
     */
    private void updateProfile() {
        Utility.HideKeyboard(this);
        CustomerProfileUpdateRequest request = new CustomerProfileUpdateRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        request.setDeviceId(SharedPrefencesSingleton.getInstance(activityContext).getDeviceToken());
        request.setDeviceType(AppConstants.DeviceType);
        request.setFirstName(edtFirstName.getText().toString().trim());
        request.setLastName(edtLastName.getText().toString().trim());
        request.setContactNo(Utility.removeNumberFormation(edtPhone.getText().toString()));
        request.setEmailId(edtEmail.getText().toString().trim());

        // Hidden in update by either the update branch or the error branch.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).customerProfileUpdate(activityContext, request);
    }

    /**
     * The three branches are separate if statements, each guarded by the observable's type, so one
     * notification runs at most one of them.
     */
    @Override
    public void update(final Observable observable, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null profile only hides the dialog and leaves the fields empty for the
                // customer to fill.
                if (observable instanceof ProfileGetDetailObserver) {
                    Utility.showORHideDialog(false, "");
                    ProfileGetDetailResponse profile = (ProfileGetDetailResponse) data;
                    if (profile != null) {
                        edtFirstName.setText(profile.getFirstName());
                        edtLastName.setText(profile.getLastName());
                        // The number is shown through Utility.formatPhoneNumber and read back
                        // through Utility.removeNumberFormation on save.
                        edtPhone.setText(Utility.formatPhoneNumber(profile.getContactNo()));
                        edtEmail.setText(profile.getEmailId());
                    }
                }

                if (observable instanceof CustomerProfileUpdateObserver) {
                    Utility.showORHideDialog(false, "");
                    CustomerProfileUpdateResponse response = (CustomerProfileUpdateResponse) data;
                    // A null reply hides the dialog and leaves the screen open with the customer's
                    // input intact.
                    if (response == null) {
                        return;
                    }
                    // A server error keeps the screen open so the customer can correct the input
                    // and save again.
                    if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        Utility.showStatusAlert(activityContext, "E", "", response.getErrorMessage(), false);
                        return;
                    }
                    // The stored email signs the customer in again when the session ends.
                    if (!TextUtils.isEmpty(response.getEmailId())
                            && AppConstants.EmailLogin.equalsIgnoreCase(SharedPrefencesSingleton.getInstance(activityContext).getLoginType())) {
                        SharedPrefencesSingleton.getInstance(activityContext).saveEmailId(response.getEmailId());
                    }
                    // No success text means no toast; the screen still returns its result.
                    if (!TextUtils.isEmpty(response.getSuccessMessage())) {
                        Utility.showToast(response.getSuccessMessage(), activityContext);
                    }
                    Intent intent = new Intent();
                    intent.putExtra(Keys.UPDATE_PROFILE_RESPONSE, response);
                    // The result is set before finish, so the caller receives RESULT_OK together
                    // with the response.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                if (observable instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    // The RELOGIN text gets no alert here; any other error text is shown as an
                    // error alert.
                    if (data != null && !data.toString().equalsIgnoreCase(AppConstants.RELOGIN)) {
                        Utility.showStatusAlert(activityContext, "E", "", data.toString(), false);
                    }
                }
            }
        });
    }
}
