// Stand-in for the Branch SDK (attribution and deep links): there is no attribution service, so a
// session never has referral data; initSession reports an empty JSONObject and no error on the
// main thread, and logs the link it was opened with.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

public class Branch {

    static final String TAG = "Branch";

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    private static Branch instance;

    private Branch() {
    }

    /** The one Branch instance; created on first use, never null. */
    public static synchronized Branch getInstance() {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /** Same instance as getInstance(); the stand-in keeps nothing from the context. */
    public static Branch getAutoInstance(Context context) {
        return getInstance();
    }

    public void initSession(final BranchReferralInitListener listener, Uri data, Activity activity) {
        Log.i(TAG, "session started by " + (activity != null ? activity.getClass().getSimpleName() : "app")
                + (data != null ? " with link " + data : " without a link"));
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitFinished(new JSONObject(), null);
            }
        });
    }
}
