/*
 * Re-runs a saved user's login on a loading screen, then routes the user to the intro screen, to
 * store selection or to the home screen. onCreate registers this activity with four shared
 * observables, starts a background fetch of the public IP, links a Facebook callback manager to
 * the API singleton, and calls makeCallToLogin. Results come back only through update, which
 * reacts to the type of the observable that fired. The IP lands in the IPAddress field, which
 * every login request reads. Any tap on the icon repeats makeCallToLogin.
 */
package com.galnevel.liquorworld.SplashScreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

import java.io.IOException;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

import org.ipify.Ipify;

/**
 * Receives every notification from the four observables registered in addObservers; update tells
 * them apart by the observable's type.
 */
public class SettingsLoadingActivity extends AppCompatActivity implements Observer {

    @BindView(R.id.parent)
    RelativeLayout mContentView;
    /**
     * Set to this activity in onCreate before any request is made; every singleton call and every
     * navigation uses it.
     */
    Context activityContext;
    @BindView(R.id.img_lodaing_icon)
    ImageView imgLoadingIcon;
    @BindView(R.id.tv_loading_text)
    TextView tvLoadingText;
    /**
     * Passed to the API singleton for the Facebook login, and fed each activity result in
     * onActivityResult.
     */
    CallbackManager callbackManager;
    /**
     * Drawable shown in imgLoadingIcon: the loading icon while a request runs, the close icon when
     * a retry is offered.
     */
    int icon = R.drawable.loading_icon;
    /**
     * "F" for a Facebook login or "E" for an email login. It is set before the request goes out
     * and saved with a successful response.
     */
    String loginType = "";
    /**
     * Empty until GetIPAddressTask.onPostExecute stores the fetched public IP, or the empty string
     * if the fetch failed.
     */
    String IPAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_loading);
        ButterKnife.bind(this);
        // Registered before any request starts, so no login or error notification can arrive
        // without a listener.
        addObservers();
        activityContext = this;
        callbackManager = CallbackManager.Factory.create();
        // onPostExecute runs on the main thread only after onCreate returns, so the email login
        // that onCreate starts sends IPAddress while it is still empty.
        new GetIPAddressTask().execute();

        Utility.loginServiceStop(activityContext);

        // Done before makeCallToLogin, which may start the Facebook login that uses this callback
        // manager.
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
     * Picks the login route. Offline, it shows the close icon and the retry text. A saved user
     * with Facebook active starts the Facebook login. A saved user with both an email and a
     * password sends an email login. Any other case opens the intro screen. Example: online,
     * logged in, Facebook inactive, email stored but password empty, so the intro screen opens.
     */
    private void makeCallToLogin() {
        String msg = "";
        if (Utility.isNetworkConnected(SettingsLoadingActivity.this)) {
            // Disabled while a request runs, so a tap cannot start a second login.
            imgLoadingIcon.setEnabled(false);
            icon = R.drawable.loading_icon;
            if (SharedPrefencesSingleton.getInstance(SettingsLoadingActivity.this).getUserLoggedIn()) {
                if (Utility.isFBLoginActive()) {
                    loginType = "F";
                    // The outcome returns through onActivityResult. update then expects a
                    // LoginModel from FacebookObserver before it sends the login request.
                    LoginManager.getInstance().logInWithReadPermissions(SettingsLoadingActivity.this, Arrays.asList("public_profile", "email"));
                } else {
                    String userName = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
                    String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();
                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                        makeLoginCall("E", userName, password);
                    } else {
                        Utility.gotoActivity(SettingsLoadingActivity.this, IntroScreenActivity.class, true, new Bundle());
                    }
                }
            } else {
                Utility.gotoActivity(SettingsLoadingActivity.this, IntroScreenActivity.class, true, new Bundle());
            }
        } else {
            imgLoadingIcon.setEnabled(true);
            icon = R.drawable.pdlg_icon_close;
            msg = "No internet, please click retry icon after enabling WIFI/Mobile data";
        }
        // Runs on every branch, even after a navigation call, so the icon always matches the last
        // state chosen.
        Glide.with(SettingsLoadingActivity.this).load(icon).into(imgLoadingIcon);
        // msg stays empty when online, which clears any offline text left by an earlier attempt.
        tvLoadingText.setText(msg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on both start and resume, so the flags are set again each time the activity
        // returns to the foreground.
        setFullScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    @SuppressLint("InlinedApi")
    private void setFullScreen() {
        // Hides the status and navigation bars and keeps the layout stable behind them. The sticky
        // immersive flag lets a swipe show the bars only for a moment.
        final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        mContentView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void update(final Observable observer, final Object data) {
        // An observable may notify from any thread, and the body touches views, so it is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observer instanceof FacebookObserver) {
                    LoginModel loginModel = (LoginModel) data;
                    if (loginModel != null) {
                        // A Facebook login is sent with the current IP, the same way as an email
                        // login.
                        loginModel.setIPAddress(IPAddress);
                        APICallSingleton.getInstance(activityContext).makeCutomerLoginRequest(activityContext, loginModel);
                    }
                }
                if (observer instanceof LoginObserver) {
                    LoginResponse loginResponse = (LoginResponse) data;
                    if (loginResponse != null) {
                        if (loginResponse.getIsAccess()) {
                            // Stores the response together with loginType, so the route taken is
                            // recorded with the session.
                            SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(loginResponse, loginType);
                            // A stored store id of 0 opens store selection. Any other id first
                            // fetches that store's home data.
                            if (SharedPrefencesSingleton.getInstance(activityContext).getStoreId() == 0) {
                                deleteObservers();
                                Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
                            } else {
                                // Observers stay registered on this path, because the next step
                                // arrives as a StoreGetHomeObserver notification.
                                makeCallStoreGetHome();
                            }
                        } else {
                            // Access denied: listeners are dropped and the intro screen opens.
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
                    // A null home response changes nothing here, and the screen stays as it is.
                    if (storeGetHomeResponse != null) {
                        APICallSingleton.getInstance(activityContext).setStoreGetHomeResponse(storeGetHomeResponse);
                        // Observers are not removed on this path; onDestroy removes them.
                        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                    }
                }
                if (observer instanceof ErrorObserver) {
                    // A failed request leaves the retry icon to tap, as offline.
                    imgLoadingIcon.setEnabled(true);
                    Glide.with(SettingsLoadingActivity.this).load(R.drawable.pdlg_icon_close).into(imgLoadingIcon);
                    if (data != null) {
                        // The alert appears only when the error carries data; its text is
                        // data.toString().
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                    }
                }
            }
        });
    }

    private void makeCallStoreGetHome() {
        APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
    }

    private void addObservers() {
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        FacebookObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Called on a navigation and again in onDestroy. Removing an observer that is already gone has
     * no effect in java.util.Observable.
     */
    private void deleteObservers() {
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        FacebookObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Records the type for saveUserLogin and builds the request from the stored credentials and
     * whatever IPAddress holds at that moment.
     */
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
        // Any cancelled result, including a cancelled Facebook login, logs the user out locally
        // and on the server, then opens the intro screen.
        if (resultCode == RESULT_CANCELED) {
            Utility.logout(activityContext);
            APICallSingleton.getInstance(activityContext).makeLogout(activityContext);
            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
        }
        // Forwarded even after a cancel, so the Facebook callback manager still sees every result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity, so the shared observables stop holding and notifying it.
        deleteObservers();
    }

    /**
     * An inner class, so onPostExecute can write the outer activity's IPAddress field.
     */
    class GetIPAddressTask extends AsyncTask<String, Void, String> {
        private Exception exception;

        protected String doInBackground(String... params) {
            String ip = "";
            try {
                ip = Ipify.getPublicIp(true);
                Log.d(getClass().getSimpleName(), ip);
            } catch (IOException e) {
                // An IOException, like any other exception, yields the initial empty string.
                e.printStackTrace();
            } catch (Exception e) {
                this.exception = e;
                return ip;
            }
            return ip;
        }

        protected void onPostExecute(String param) {
            // Runs on the main thread. Only login requests started after this point carry the
            // fetched address.
            IPAddress = param;
            Log.d(getClass().getSimpleName(), param);
        }
    }

}
