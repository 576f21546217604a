/*
 * Runs a sign-in screen that lets the user log in, sign up with the same email and password
 * fields, or skip without credentials, and then routes to store selection or home. onCreate fills
 * the fields from saved preferences, starts a background lookup of the public IP address, and
 * registers with three shared observables. Each action builds a LoginModel and sends it through
 * APICallSingleton. Replies arrive in update, which posts its work to the UI thread, saves session
 * data, and then either requests home data for the store or opens StoreSelectionActivity. While a
 * sign-in or sign-up request is pending, both buttons have no click listener, and each failure
 * path restores them.
 */
package com.galnevel.liquorworld.Login;

import android.content.Context;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.Models.LoginModel;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.LoginObserver;
import com.galnevel.liquorworld.Observers.StoreGetHomeObserver;
import com.galnevel.liquorworld.Pojo.Response.Login.LoginResponse;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.StoreSelection.StoreSelectionActivity;
import com.galnevel.liquorworld.TermsConditions.TermsConditionsActivity;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.Utility;

import io.branch.referral.util.BranchEvent;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

import org.ipify.Ipify;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, Observer {
    @BindView(R.id.layout_actionbar)
    RelativeLayout layoutActionBar;

    @BindView(R.id.img_back_arrow)
    ImageView imgBackArrow;

    @BindView(R.id.layout_login)
    RelativeLayout layoutLoginParent;

    @BindView(R.id.layout_login_signup)
    LinearLayout layoutSignup;

    @BindView(R.id.edt_email)
    EditText edtEmail;

    @BindView(R.id.edt_pwd)
    EditText edtPwd;

    @BindView(R.id.btn_signin)
    Button btnSignIn;

    @BindView(R.id.btn_signup)
    Button btnSignUp;

    @BindView(R.id.tv_forgot_pwd)
    TextView tvForgotPwd;

    @BindView(R.id.tv_terms_conditions)
    TextView tvTermsCond;

    @BindView(R.id.tv_skip)
    TextView tvSkip;

    Context activityContext;

    /**
     * Starts empty and is filled by GetIPAddressTask.onPostExecute; a request sent before the
     * lookup finishes carries the empty string.
     */
    String IPAddress = "";

    boolean doubleBackToExitPressedOnce = false;

    /**
     * Set by makeLoginCall and read back in update to choose which values to persist.
     */
    String loginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        Utility.setIsAdViewed(false);

        activityContext = this;

        tvForgotPwd.setOnClickListener(this);
        tvTermsCond.setOnClickListener(this);
        tvSkip.setOnClickListener(this);

        // The public-IP lookup goes over the network, so it runs in an AsyncTask off the main
        // thread.
        GetIPAddressTask task = new GetIPAddressTask();
        task.execute();

        Utility.customDialogConfig(activityContext);

        imgBackArrow.setOnClickListener(this);
        btnSignIn.setOnClickListener(this);
        btnSignUp.setOnClickListener(this);

        String userName = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
        String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();

        // Fills the fields only when both values are saved, so a half-saved pair never fills one
        // field alone.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            edtEmail.setText(userName);
            edtPwd.setText(password);
        }

        // OR-ing in the underline flag keeps the view's other paint flags.
        tvForgotPwd.setPaintFlags(tvForgotPwd.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Attaches the clickable link once at startup; the view's own click listener reruns this
        // on tap.
        term_and_condition_click();
        // Each observable keeps a reference to this activity until deleteObservers runs in
        // gotoIntroScreen or onDestroy.
        addObservers();

        Utility.setAppFont(layoutLoginParent);

        Utility.loginServiceStop(activityContext);
    }

    @Override
    public void onBackPressed() {
        gotoIntroScreen();
    }

    private void addObservers() {
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_signin:
                if (getValidation()) {
                    // Both listeners are removed before the request so a second tap cannot send a
                    // duplicate; update reattaches them when the request fails or leads to store
                    // selection.
                    btnSignIn.setOnClickListener(null);
                    btnSignUp.setOnClickListener(null);
                    makeLoginCall("E");
                }
                break;
            case R.id.btn_signup:
                if (getValidation()) {
                    btnSignIn.setOnClickListener(null);
                    btnSignUp.setOnClickListener(null);
                    makeLoginCall("S");
                }
                break;
            case R.id.img_back_arrow:
                gotoIntroScreen();
                break;
            case R.id.tv_forgot_pwd:
                Utility.gotoActivity(activityContext, ForgotPasswordActivity.class, false, new Bundle());
                break;
            case R.id.tv_terms_conditions:
                term_and_condition_click();
                break;
            case R.id.tv_skip:
                // Skip sends a request without validating the fields and leaves the buttons wired.
                makeLoginCall("B");
                break;
        }
    }

    /**
     * Turns part of the terms text into a link to TermsConditionsActivity. The text must contain
     * "te" before "icy", because both indices come straight from indexOf without a check.
     */
    public void term_and_condition_click() {
        String text = tvTermsCond.getText().toString();

        // Link spans from the first "te" up to the end of the "...icy" word
        int startIndex = text.indexOf("te");
        int endIndex = text.indexOf("icy");

        // LinkMovementMethod is what passes taps on the text to the ClickableSpan.
        tvTermsCond.setMovementMethod(LinkMovementMethod.getInstance());
        // Setting the text as SPANNABLE makes getText return a Spannable, which the cast on the
        // next line relies on.
        tvTermsCond.setText(text, TextView.BufferType.SPANNABLE);
        Spannable mySpannable = (Spannable) tvTermsCond.getText();

        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the terms screen only when a network is connected; otherwise it shows a
                // toast.
                if (Utility.isNetworkConnected(activityContext)) {
                    Utility.gotoActivity(activityContext, TermsConditionsActivity.class, false, new Bundle());
                } else {
                    Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
                }
            }
        };

        // Adding 3 moves past the letters of "icy" so the whole word is linked; e.g. "te" at 15
        // and "icy" at 35 give the span [15, 38). EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge out of the link.
        mySpannable.setSpan(myClickableSpan, startIndex, endIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * Saves the type for update, fills a LoginModel, shows the progress dialog and sends the
     * request; the result comes back only through the observers. For "B" the email and password
     * are sent empty; otherwise the email is trimmed and the password is sent as typed.
     */
    private void makeLoginCall(String loginType) {
        this.loginType = loginType;

        LoginModel loginModel = new LoginModel();
        if(loginType == "B"){
            loginModel.setEmailId("");
            loginModel.setPassword("");
        }else{
            loginModel.setEmailId(edtEmail.getText().toString().trim());
            loginModel.setPassword(edtPwd.getText().toString());
        }

        loginModel.setLoginType(loginType);
        loginModel.setIPAddress(IPAddress);
        // The dialog stays up until update hides it; on the success path with a store, that
        // happens only after the home data arrives.
        Utility.showORHideDialog(true,"");
        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this, loginModel);

    }

    private void gotoIntroScreen() {
        // deleteObserver on an observer that is not registered does nothing, so the later call in
        // onDestroy is harmless.
        deleteObservers();
        Utility.gotoActivity(LoginActivity.this, IntroScreenActivity.class, true, new Bundle());
    }

    /**
     * Checks run in order (email present, email well formed, password present), and the first
     * failure sets its error on that field and returns false; a password of only spaces fails,
     * while an accepted password is still sent untrimmed.
     */
    private boolean getValidation() {
        String emailAddress = edtEmail.getText().toString().trim();
        String pwd = edtPwd.getText().toString();
        if (emailAddress == null || emailAddress.trim().length() == 0) {
            edtEmail.setError("" + getString(R.string.enteremailid));
            return false;
        }

        if (emailAddress != null && !Utility.isValidEmail(emailAddress.trim())) {
            edtEmail.setError("" + getString(R.string.entervalidemailid));
            return false;
        }

        if (pwd == null || pwd.trim().length() == 0) {
            edtPwd.setError("" + getString(R.string.enterpwd));
            return false;
        }

        return true;
    }

    @Override
    public void update(Observable o, final Object data) {
        if (o instanceof LoginObserver) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginResponse loginResponse = (LoginResponse) data;
                    if (loginResponse != null) {
                        if (loginResponse.getIsAccess()) {

                            // Sign-in and sign-up save the whole response, the typed credentials
                            // and the IP address. The "B" path, and a null type, keep only the
                            // store id and session id.
                            if(loginType != null && !loginType.equalsIgnoreCase("B")) {

                                SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(loginResponse, loginType);
                                SharedPrefencesSingleton.getInstance(activityContext).saveEmailId(edtEmail.getText().toString().trim());
                                SharedPrefencesSingleton.getInstance(activityContext).savePassword(edtPwd.getText().toString());
                                SharedPrefencesSingleton.getInstance(activityContext).saveIPAddress(IPAddress);
                            }else{
                                SharedPrefencesSingleton.getInstance(activityContext).saveStoreId(loginResponse.getStoreId());
                                SharedPrefencesSingleton.getInstance(activityContext).saveSessionId(loginResponse.getSessionId());
                            }

                            // A Branch "signup" event is logged only when the AppConstants flag is
                            // on and the response marks the user as new; it carries the device's
                            // ANDROID_ID and the typed email.
                            if (AppConstants.isbranchio) {
                                if (loginResponse.isNewUser()) {

                                    final String android_id = Settings.Secure.getString(activityContext.getContentResolver(), Settings.Secure.ANDROID_ID);

                                    final BranchEvent eventObj = new BranchEvent("signup")
                                            .addCustomDataProperty("key", android_id)
                                            .addCustomDataProperty("email", "" + edtEmail.getText().toString().trim());
                                    eventObj.logEvent(LoginActivity.this);
                                }
                            }
                            // With a store id above zero, the code requests that store's home data
                            // and waits for StoreGetHomeObserver with the dialog still up. Zero or
                            // below ends loading and opens store selection.
                            if (loginResponse.getStoreId() > 0) {
                                Utility.showStatusAlert(activityContext, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getSuccessMessage(), loginResponse.getIsAccess());
                                APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
                            } else {
                                Utility.showORHideDialog(false,"");
                                btnSignIn.setOnClickListener(LoginActivity.this);
                                btnSignUp.setOnClickListener(LoginActivity.this);
                                Utility.showStatusAlert(activityContext, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getSuccessMessage(), loginResponse.getIsAccess());
                                Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
                            }
                        } else {
                            // Access was refused, so loading ends, the buttons are rewired and the
                            // response's error message is shown.
                            Utility.showORHideDialog(false,"");
                            btnSignIn.setOnClickListener(LoginActivity.this);
                            btnSignUp.setOnClickListener(LoginActivity.this);
                            Utility.showStatusAlert(activityContext, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getErrorMessage(), loginResponse.getIsAccess());
                        }
                    } else {
                        // A null response gets a fixed fallback alert.
                        Utility.showORHideDialog(false,"");
                        btnSignIn.setOnClickListener(LoginActivity.this);
                        btnSignUp.setOnClickListener(LoginActivity.this);
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", "Something went wrong please try again later!!", false);
                    }
                }
            });

        }

        if (o instanceof StoreGetHomeObserver) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reached only on the path where a store id above zero triggered the home
                    // request.
                    StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) data;
                    if (storeGetHomeResponse != null) {
                        // The response is stored in APICallSingleton before HomeActivity opens.
                        APICallSingleton.getInstance(activityContext).setStoreGetHomeResponse(storeGetHomeResponse);
                        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                        Utility.showORHideDialog(false,"");
                    }
                }
            });
        }
        if (o instanceof ErrorObserver) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any error ends the pending request: buttons are rewired and the dialog is
                    // hidden, and an alert appears only when data is non-null.
                    btnSignIn.setOnClickListener(LoginActivity.this);
                    btnSignUp.setOnClickListener(LoginActivity.this);

                    Utility.showORHideDialog(false,"");
                    if(data != null) {
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }

    /**
     * Fetches the public IP through Ipify on a background thread and hands it to IPAddress on the
     * UI thread. An IOException leaves the result as the empty string. Any other exception is kept
     * in the exception field, and the value read so far is returned.
     */
    class GetIPAddressTask extends AsyncTask<String, Void, String> {

        private Exception exception;

        @Override
        protected String doInBackground(String... params) {
            String data = "";
            try {

                try {
                    data = Ipify.getPublicIp(true);
                    Log.d(getClass().getSimpleName(), data);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                this.exception = e;

                return data;
            }

            return data;
        }

        @Override
        protected void onPostExecute(String data) {

            // The field is written here rather than in doInBackground, so it changes on the same
            // thread that reads it in makeLoginCall.
            IPAddress = data;
            Log.d(getClass().getSimpleName(), data);
            //this method will be running on UI thread

        }
    }


}
