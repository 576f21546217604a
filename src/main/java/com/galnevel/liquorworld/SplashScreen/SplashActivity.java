/*
 * Entry screen that shares the loading layout and view ids with SettingsLoadingActivity. A saved
 * user runs the same login flow: observers, IP fetch, Facebook callback manager, then
 * makeCallToLogin, with results handled in update. A user who is not logged in sees the screen for
 * SPLASH_TIME_OUT milliseconds, then the intro screen. Every onStart opens a Branch session with
 * the intent's data and only logs the outcome. onNewIntent replaces the intent so that the next
 * session reads the new data.
 */
package com.galnevel.liquorworld.SplashScreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.Models.LoginModel;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.FacebookObserver;
import com.galnevel.liquorworld.Observers.LoginObserver;
import com.galnevel.liquorworld.Observers.StoreGetHomeObserver;
import com.galnevel.liquorworld.Pojo.Response.Login.LoginResponse;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.StoreSelection.StoreSelectionActivity;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.Utility;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.IOException;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

import org.ipify.Ipify;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity implements Observer {

    /**
     * Delay in milliseconds before a user who is not logged in is sent to the intro screen.
     */
    private static int SPLASH_TIME_OUT = 3000;
    @BindView(R.id.parent)
    RelativeLayout mContentView;
    private Context activityContext;
    @BindView(R.id.img_lodaing_icon)
    ImageView imgLoadingIcon;
    @BindView(R.id.tv_loading_text)
    TextView tvLoadingText;
    /**
     * Created only in loadLogindata, so it stays null for a user who is not logged in.
     */
    CallbackManager callbackManager;
    /**
     * Empty until GetIPAddressTask.onPostExecute stores the fetched IP; every login request reads
     * it.
     */
    String IPAddress = "";
    /**
     * "F" or "E", set before a login request and saved with a successful response.
     */
    String loginType = "";
    /**
     * Loading icon while a request runs, close icon when a retry is offered.
     */
    int icon = R.drawable.loading_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as SettingsLoadingActivity, so the bound ids below refer to that
        // layout.
        setContentView(R.layout.activity_settings_loading);
        activityContext = this;
        ButterKnife.bind(this);

        Utility.getFbKeyHash(activityContext);

        // Resets the ad-viewed flag each time this activity is created.
        Utility.setIsAdViewed(false);

        // The saved login state decides between running the login flow and waiting for the timed
        // intro screen.
        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
            imgLoadingIcon.setVisibility(View.VISIBLE);
            loadLogindata();
        } else {
            // The icon is hidden and no observers are registered on this path.
            imgLoadingIcon.setVisibility(View.GONE);
            // The intro screen opens after the delay, unless the user has left the activity first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                    }
                }

            }, SPLASH_TIME_OUT);
        }
    }

    /**
     * Same setup order as the loading activity: listeners first, then the IP fetch, the Facebook
     * link, and the first login attempt.
     */
    private void loadLogindata() {
        addObservers();
        activityContext = this;
        callbackManager = CallbackManager.Factory.create();
        // The result lands after onCreate returns, so the first email login sends an empty
        // IPAddress.
        new SplashActivity.GetIPAddressTask().execute();

        Utility.loginServiceStop(activityContext);

        APICallSingleton.getInstance(activityContext).setFacebookLoginRequest(activityContext, callbackManager);
        // A tap retries the login. The icon is enabled only after an offline or failed attempt.
        imgLoadingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCallToLogin();
            }
        });
        makeCallToLogin();
    }

    /**
     * Same route choice as the loading activity. Example: a retry tap while still offline keeps
     * the close icon and the retry text.
     */
    private void makeCallToLogin() {
        String msg = "";
        if (Utility.isNetworkConnected(SplashActivity.this)) {
            // Disabled while a request runs, so a tap cannot start a second login.
            imgLoadingIcon.setEnabled(false);
            icon = R.drawable.loading_icon;
            if (SharedPrefencesSingleton.getInstance(SplashActivity.this).getUserLoggedIn()) {
                if (Utility.isFBLoginActive()) {
                    loginType = "F";
                    LoginManager.getInstance().logInWithReadPermissions(SplashActivity.this, Arrays.asList("public_profile", "email"));
                } else {
                    String userName = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
                    String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();
                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                        makeLoginCall("E", userName, password);
                    } else {
                        Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                    }
                }
            } else {
                Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
            }
        } else {
            imgLoadingIcon.setEnabled(true);
            icon = R.drawable.pdlg_icon_close;
            msg = "No internet, please click retry icon after enabling WIFI/Mobile data";
        }
        // Runs on every branch, so the icon matches the state chosen last.
        Glide.with(SplashActivity.this).load(icon).into(imgLoadingIcon);
        tvLoadingText.setText(msg);

    }


    private void addObservers() {
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        FacebookObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        FacebookObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        setFullScreen();
        // Branch reads the current intent's data. The listener only logs the referring params, or
        // the error message if there is an error.
        Branch branch = Branch.getInstance();
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.i("BRANCH SDK", referringParams.toString());
                } else {
                    Log.i("BRANCH SDK", error.getMessage());
                }
            }
        }, this.getIntent().getData(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Without this, the next onStart would pass the old intent's data to Branch.
        this.setIntent(intent);
    }

    @Override
    public void update(final Observable observer, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observer instanceof FacebookObserver) {
                    LoginModel loginModel = (LoginModel) data;
                    if (loginModel != null) {
                        loginModel.setIPAddress(IPAddress);
                        // The Facebook email is saved before the login request is sent.
                        SharedPrefencesSingleton.getInstance(activityContext).saveEmailId(loginModel.getEmailId());
                        APICallSingleton.getInstance(activityContext).makeCutomerLoginRequest(activityContext, loginModel);
                    }
                }
                if (observer instanceof LoginObserver) {
                    LoginResponse loginResponse = (LoginResponse) data;
                    if (loginResponse != null) {
                        if (loginResponse.getIsAccess()) {
                            SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(loginResponse, loginType);
                            // A stored store id of 0 opens store selection. Any other id fetches
                            // that store's home data, and observers stay registered until that
                            // reply arrives.
                            if (SharedPrefencesSingleton.getInstance(activityContext).getStoreId() == 0) {
                                deleteObservers();
                                Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
                            } else {
                                makeCallStoreGetHome();
                            }
                        } else {
                            // Access denied or no response: listeners are dropped and the intro
                            // screen opens.
                            deleteObservers();
                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
                        }

                    } else {
                        deleteObservers();
                        Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
                    }
                }
                if (observer instanceof StoreGetHomeObserver) {
                    StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) data;
                    // A null home response leaves the screen as it is.
                    if (storeGetHomeResponse != null) {
                        APICallSingleton.getInstance(activityContext).setStoreGetHomeResponse(storeGetHomeResponse);
                        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                    }
                }
                if (observer instanceof ErrorObserver) {
                    // A failed request leaves the retry icon to tap, as offline.
                    imgLoadingIcon.setEnabled(true);
                    Glide.with(SplashActivity.this).load(R.drawable.pdlg_icon_close).into(imgLoadingIcon);
                    if (data != null) {
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                    }
                }
            }
        });
    }

    private void makeLoginCall(String type, String userName, String password) {
        loginType = type;
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(userName);
        loginModel.setPassword(password);
        loginModel.setLoginType(type);
        loginModel.setIPAddress(IPAddress);
        APICallSingleton.getInstance(activityContext).makeCutomerLoginRequest(activityContext, loginModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result logs the user out locally and on the server, then opens the intro
        // screen. The result is still forwarded below.
        if (resultCode == RESULT_CANCELED) {
            Utility.logout(activityContext);
            APICallSingleton.getInstance(activityContext).makeLogout(activityContext);
            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also runs for a user who never registered; deleteObserver then has no effect.
        deleteObservers();
    }

    @SuppressLint("InlinedApi")
    private void setFullScreen() {
        final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        mContentView.setSystemUiVisibility(uiOptions);
    }

    private void makeCallStoreGetHome() {
        APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
    }

    /**
     * Fetches the public IP off the main thread. An IOException, like any other exception, leaves
     * an empty string.
     */
    class GetIPAddressTask extends AsyncTask<String, Void, String> {
        private Exception exception;

        protected String doInBackground(String... params) {
            String ip = "";
            try {
                ip = Ipify.getPublicIp(true);
                Log.d(getClass().getSimpleName(), ip);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                this.exception = e;
                return ip;
            }
            return ip;
        }

        protected void onPostExecute(String param) {
            // Runs on the main thread. Only later login requests carry this address.
            IPAddress = param;
            Log.d(getClass().getSimpleName(), param);
        }
    }


}
