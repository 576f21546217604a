/*
 * Background service that silently logs the user in again and then opens the home screen. Once
 * started, it registers with three shared observables. A "ReLogin" notice from
 * SessionExpiryObserver triggers makeCallToLogin, which picks a login type from saved preferences
 * and sends the login request. The LoginObserver result saves the login and, for a positive store
 * id, requests the store home; the StoreGetHomeObserver result then opens HomeActivity. The
 * loginType field carries state between these callbacks: it is set when a login is sent and
 * cleared once the store home arrives.
 */
package com.galnevel.liquorworld.Utility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.Models.LoginModel;
import com.galnevel.liquorworld.Observers.LoginObserver;
import com.galnevel.liquorworld.Observers.SessionExpiryObserver;
import com.galnevel.liquorworld.Observers.StoreGetHomeObserver;
import com.galnevel.liquorworld.Pojo.Response.Login.LoginResponse;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.liquorworld.R;

import java.util.Observable;
import java.util.Observer;

public class LoginService extends Service implements Observer {

    /**
     * Empty means no login by this service is in progress; update checks it before acting on login
     * and store-home results.
     */
    String loginType = "";

    @Override
    public void onCreate() {
        Log.d("Service", "Started");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Service", "Started");
        LoginObserver.getSharedInstance().addObserver(this);
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        SessionExpiryObserver.getSharedInstance().addObserver(this);
        // START_STICKY asks the system to recreate the service after it is killed. Registration
        // repeats on each start, which Observable ignores for an observer it already holds.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d("Service", "Stopped");
        Utility.loginServiceStop(LoginService.this);
        // The observables are shared singletons, so without unregistering they would keep
        // referencing this service and keep calling it after destruction.
        LoginObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        SessionExpiryObserver.getSharedInstance().deleteObserver(this);
    }

    public void makeCallToLogin() {

        // Re-adding is harmless because java.util.Observable skips an observer it already holds.
        LoginObserver.getSharedInstance().addObserver(this);
        // Re-arms the flag so the next ReLogin notice is also acted on.
        AppConstants.SERVICE = true;
        if (Utility.isNetworkConnected(LoginService.this)) {
            if (SharedPrefencesSingleton.getInstance(LoginService.this).getUserLoggedIn()) {
                // The type is B when not logged in, F when logged in with Facebook active, and
                // otherwise E when both the stored email and password are non-empty, else B.
                // Example: logged in, no Facebook, email saved but password empty gives B.
                if (Utility.isFBLoginActive()) {
                    loginType = "F";
                } else {
                    String emailId = SharedPrefencesSingleton.getInstance(LoginService.this).getEmailId();
                    String password = SharedPrefencesSingleton.getInstance(LoginService.this).getPassword();
                    if (!TextUtils.isEmpty(emailId) && !TextUtils.isEmpty(password)) {
                        loginType = "E";
                    } else {
                        loginType = "B";
                    }
                }
            } else {
                loginType = "B";
            }
            makeLoginCall(loginType);
        } else {
            // Without a network no request is sent and loginType keeps its previous value.
            Utility.configPrettyDialog(LoginService.this, "No Internet", "Have you turned on internet?", R.drawable.pdlg_icon_close).setIconTint(R.color.vivid_color);
        }
    }

    private void makeLoginCall(String loginType) {

        // Stored before the request so update can recognise this service's result and save it with
        // the right type.
        this.loginType = loginType;
        Utility.showToast("Refreshing", LoginService.this);
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(SharedPrefencesSingleton.getInstance(LoginService.this).getEmailId());
        loginModel.setPassword(SharedPrefencesSingleton.getInstance(LoginService.this).getPassword());
        loginModel.setLoginType(loginType);
        loginModel.setIPAddress(SharedPrefencesSingleton.getInstance(LoginService.this).getIpAddress());
        // The loader shown here is hidden when the store-home result arrives.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(LoginService.this).makeCutomerLoginRequest(LoginService.this, loginModel);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }

    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof SessionExpiryObserver) {
            if (o.toString().equalsIgnoreCase("ReLogin")) {
                // When SERVICE is false, one notice is skipped and the flag is reset, so only that
                // single ReLogin is ignored.
                if (AppConstants.SERVICE) {
                    makeCallToLogin();
                } else {
                    AppConstants.SERVICE = true;
                }

            }
        }
        if (observable instanceof LoginObserver) {
            LoginResponse loginResponse = (LoginResponse) o;
            // A null response, or one arriving while loginType is empty, falls to the generic
            // error alert below.
            if (loginResponse != null && !loginType.equalsIgnoreCase("")) {
                // Results titled "Sign up" are ignored here entirely.
                if (!loginResponse.getMessageTitle().equalsIgnoreCase("Sign up")) {
                    if (loginResponse.getIsAccess()) {
                        SharedPrefencesSingleton.getInstance(LoginService.this).saveUserLogin(loginResponse, loginType);
                        // Email and Facebook logins show the server's success alert, while a
                        // browse login saves the new session id instead.
                        if (!loginType.equalsIgnoreCase("B")) {
                            try {
                                Utility.showStatusAlert(LoginService.this, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getSuccessMessage(), loginResponse.getIsAccess());
                            } catch (Exception e) {

                            }

                        } else {
                            SharedPrefencesSingleton.getInstance(LoginService.this).saveSessionId(loginResponse.getSessionId());
                        }
                        // A store id above zero continues to the store-home request. Zero or less
                        // logs out both locally and on the server and returns to the intro screen.
                        if (loginResponse.getStoreId() > 0) {
                            //show loader...
                            Utility.showORHideDialog(true, "");
                            APICallSingleton.getInstance(LoginService.this).makeStoreGetHomeRequest(LoginService.this);
                        } else {
                            Utility.logout(LoginService.this);
                            APICallSingleton.getInstance(LoginService.this).makeLogout(LoginService.this);
                            Intent intent = new Intent(this, IntroScreenActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                            // from a service context rather than from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } else {
                        // On a refused Facebook login, the Facebook session is also closed before
                        // the error alert is shown.
                        if (loginType.equalsIgnoreCase("F")) {
                            Utility.logoutFromFacebook();
                        }
                        Utility.showStatusAlert(LoginService.this, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getErrorMessage(), loginResponse.getIsAccess());

                    }
                }
            } else {
                Utility.showStatusAlert(LoginService.this, "E", "Unknown Error", "Something went wrong please try again later!!", false);
            }
        }
        if (observable instanceof StoreGetHomeObserver) {
            // loginType is cleared here, so only the store-home notice that follows this service's
            // own login opens HomeActivity.
            if (!loginType.equalsIgnoreCase("")) {
                loginType = "";
                StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) o;
                //hide loader
                Utility.showORHideDialog(false, "");
                // A null store-home result still hides the loader and clears loginType, but opens
                // no screen.
                if (storeGetHomeResponse != null) {
                    APICallSingleton.getInstance(LoginService.this).setStoreGetHomeResponse(storeGetHomeResponse);
                    Intent intent = new Intent(LoginService.this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }

    }
}
