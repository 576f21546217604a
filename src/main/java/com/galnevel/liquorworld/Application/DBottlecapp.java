package com.galnevel.liquorworld.Application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import java.lang.ref.WeakReference;

import io.branch.referral.Branch;

/**
 * The app's Application (named in the manifest). Keeps itself reachable for code that has no
 * Context of its own (APICallSingleton's session renewal), starts the SDKs the screens use, and
 * remembers the activity in front, so that messages raised from a Service (LoginService) can be
 * shown on a screen.
 */
public class DBottlecapp extends Application {

    private static DBottlecapp instance;

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Branch.getInstance() is used by SplashActivity, and analytics by the screens.
        Branch.getAutoInstance(this);
        FirebaseApp.initializeApp(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static DBottlecapp getIntance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * The activity created or resumed last, while it is neither finishing nor destroyed; null when
     * there is none (or before the Application started).
     */
    public static Activity getCurrentActivity() {
        if (instance == null) {
            return null;
        }
        Activity activity = instance.currentActivity.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }
}
