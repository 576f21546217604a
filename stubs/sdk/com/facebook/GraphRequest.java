// Stand-in for the Facebook SDK: the Graph "me" request. It answers the stand-in account that
// LoginManager reads from system properties, limited to the requested "fields" (id always), and
// delivers it to the callback on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    /** Runs the request and posts the answer to the callback on the main thread. */
    public void executeAsync() {
        final GraphResponse response = execute();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    private GraphResponse execute() {
        if (accessToken == null) {
            return new GraphResponse(null, "An active access token must be used");
        }
        JSONObject account = LoginManager.standInAccount();
        if (account == null || !accessToken.getUserId().equals(account.optString("id"))) {
            return new GraphResponse(null, "The signed-in account is no longer available");
        }
        String fields = parameters.getString("fields");
        // Without fields the whole account comes back, email included, while the Graph API answers
        // a /me request with only id and name.
        if (fields == null || fields.trim().isEmpty()) {
            return new GraphResponse(account, null);
        }
        try {
            JSONObject answer = new JSONObject();
            answer.put("id", account.getString("id"));
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (account.has(name)) {
                    answer.put(name, account.get(name));
                }
            }
            return new GraphResponse(answer, null);
        } catch (JSONException e) {
            return new GraphResponse(null, e.getMessage());
        }
    }
}
