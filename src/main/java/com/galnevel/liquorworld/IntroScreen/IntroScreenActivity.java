/*
 * Wires the landing screen's two buttons to their sign-in paths and reacts to results that arrive
 * through four shared observables. The email button just moves on to LoginActivity. The Facebook
 * button starts the SDK login, whose outcome comes back through onActivityResult into the callback
 * manager and later as a LoginModel on FacebookObserver. update then chains customer login, the
 * store-home fetch and navigation, keeping the progress dialog up across the steps. The public IP
 * is fetched in the background at start and attached to the login and saved with it, so it may
 * still be empty when a fast login runs.
 */
package com.galnevel.liquorworld.IntroScreen;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.Login.LoginActivity;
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

import java.io.IOException;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

import org.ipify.Ipify;

/**
 * Landing page for a user who is not signed in. Email sign-in, sign-up and guest browsing happen
 * in LoginActivity. Facebook sign-in happens here, the same way SplashActivity signs in again:
 * the Facebook result gives a LoginModel through FacebookObserver, which is sent as a type "F"
 * customer login; then store selection, or the store home and HomeActivity.
 */
public class IntroScreenActivity extends AppCompatActivity implements View.OnClickListener, Observer {

    LinearLayout layoutIntro;
    Button btnEmailSignIn;
    Button btnFacebookSignIn;

    Context activityContext;
    CallbackManager callbackManager;
    /**
     * Stays empty until GetIPAddressTask finishes, and becomes null if that task failed with a
     * non-IO exception; whatever it holds is what gets sent and saved.
     */
    String IPAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_screen);
        activityContext = this;

        layoutIntro = (LinearLayout) findViewById(R.id.layout_intro);
        btnEmailSignIn = (Button) findViewById(R.id.btn_email_sign_in);
        btnFacebookSignIn = (Button) findViewById(R.id.btn_facebook_sign_in);

        btnEmailSignIn.setOnClickListener(this);
        btnFacebookSignIn.setOnClickListener(this);

        Utility.setIsAdViewed(false);
        Utility.customDialogConfig(activityContext);
        Utility.setAppFont(layoutIntro);

        // Registered before any request can be sent, so no result of the Facebook or login chain
        // is missed.
        addObservers();

        new GetIPAddressTask().execute();

        Utility.loginServiceStop(activityContext);

        // Created once per activity; the same instance is handed to the login callback on each
        // Facebook tap and is fed every activity result, so it must exist before onActivityResult
        // can run.
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Must list the same four observables as deleteObservers; one added here but not removed there
     * keeps a reference to this activity.
     */
    private void addObservers() {
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        FacebookObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Run before each navigation away and again in onDestroy; removing an observer that is already
     * gone does nothing, so the repeat is harmless.
     */
    private void deleteObservers() {
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        FacebookObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_email_sign_in:
                // Unhooked first, so results raised while LoginActivity is in front are not also
                // handled by this screen.
                deleteObservers();
                Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());
                break;
            case R.id.btn_facebook_sign_in:
                if (Utility.isNetworkConnected(activityContext)) {
                    // Registered here rather than in onCreate, because it registers nothing while
                    // offline.
                    APICallSingleton.getInstance(activityContext).setFacebookLoginRequest(activityContext, callbackManager);
                    // Asks for profile and email read permissions; the outcome arrives later
                    // through onActivityResult.
                    LoginManager.getInstance().logInWithReadPermissions(IntroScreenActivity.this, Arrays.asList("public_profile", "email"));
                } else {
                    Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook SDK reports the sign-in through the callback registered in
        // setFacebookLoginRequest.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void update(final Observable observer, final Object data) {
        // Observers may be notified off the main thread, so all handling moves onto it; this also
        // keeps it in order with onPostExecute, which writes IPAddress on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observer instanceof FacebookObserver) {
                    LoginModel loginModel = (LoginModel) data;
                    if (loginModel != null) {
                        // The IP, the saved email and the dialog are all set before the request;
                        // the dialog stays shown until the login, store-home or error branch hides
                        // it.
                        loginModel.setIPAddress(IPAddress);
                        SharedPrefencesSingleton.getInstance(activityContext).saveEmailId(loginModel.getEmailId());
                        Utility.showORHideDialog(true, "");
                        APICallSingleton.getInstance(activityContext).makeCutomerLoginRequest(activityContext, loginModel);
                    }
                }
                if (observer instanceof LoginObserver) {
                    LoginResponse loginResponse = (LoginResponse) data;
                    // Only a response with access granted is saved, under login type F together
                    // with the IP. Its store id picks the next step: for example 12 fetches that
                    // store's home and keeps the dialog up, while 0 goes to store selection.
                    if (loginResponse != null && loginResponse.getIsAccess()) {
                        SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(loginResponse, "F");
                        SharedPrefencesSingleton.getInstance(activityContext).saveIPAddress(IPAddress);
                        if (loginResponse.getStoreId() > 0) {
                            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
                        } else {
                            Utility.showORHideDialog(false, "");
                            deleteObservers();
                            Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
                        }
                    } else {
                        Utility.showORHideDialog(false, "");
                        // A refused Facebook login also signs the user out of Facebook, as
                        // LoginService does.
                        Utility.logoutFromFacebook();
                        // A null response gets a generic alert instead of the server's own type,
                        // title and message.
                        if (loginResponse != null) {
                            Utility.showStatusAlert(activityContext, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getErrorMessage(), loginResponse.getIsAccess());
                        } else {
                            Utility.showStatusAlert(activityContext, "E", "Unknown Error", "Something went wrong please try again later!!", false);
                        }
                    }
                }
                // The fetched home is kept in APICallSingleton before HomeActivity opens; a null
                // response only hides the dialog and leaves the user here with no message.
                if (observer instanceof StoreGetHomeObserver) {
                    StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) data;
                    Utility.showORHideDialog(false, "");
                    if (storeGetHomeResponse != null) {
                        APICallSingleton.getInstance(activityContext).setStoreGetHomeResponse(storeGetHomeResponse);
                        deleteObservers();
                        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                    }
                }
                // Any error ends the current step: the dialog is hidden and the error's text
                // shown, while null data hides the dialog silently.
                if (observer instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    if (data != null) {
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity from the shared observables, which outlive it.
        deleteObservers();
    }

    /**
     * Fetches the public IP off the main thread, as SplashActivity and LoginActivity do.
     */
    class GetIPAddressTask extends AsyncTask<String, Void, String> {

        /**
         * Returns the address on success, an empty string when an IOException was logged, and null
         * for any other exception.
         */
        protected String doInBackground(String... params) {
            String ip = "";
            try {
                ip = Ipify.getPublicIp(true);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                return null;
            }
            return ip;
        }

        protected void onPostExecute(String param) {
            // Runs on the main thread, so this write cannot interleave with update.
            IPAddress = param;
            Log.d(getClass().getSimpleName(), "" + param);
        }
    }
}
