/*
 * Each public call method pairs a reply class with a Notifier that forwards to one observer, and
 * hands both to post, which sends the JSON body on the one shared OkHttpClient and returns at
 * once. The reply is read on an OkHttp worker thread, stripped of a leading byte order mark,
 * patched when it is a profile reply, and parsed with Gson. deliver then moves the notification
 * onto the main thread through mainHandler. Callers learn the outcome only through the observers,
 * so replies to several calls in flight may arrive in any order.
 */
package com.galnevel.liquorworld.AuthorizeApiManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galnevel.liquorworld.Observers.Authorize.net.AuthorizePaymentTransactionObserver;
import com.galnevel.liquorworld.Observers.Authorize.net.AuthorizeProfileObserver;
import com.galnevel.liquorworld.Observers.Authorize.net.CreateAuthorizePaymentProfileObserver;
import com.galnevel.liquorworld.Observers.Authorize.net.CreateAuthorizeProfileObserver;
import com.galnevel.liquorworld.Observers.Authorize.net.DeletePaymentProfileObserver;
import com.galnevel.liquorworld.Observers.Authorize.net.UpdateAuthorizePaymentProfileObserver;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.AuthorizeChargeTransactionResponse;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.AuthorizeCreateCusotmerProfileResponse;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.AuthorizeCreatePaymentProfileResponse;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.AuthorizeProfileResponse;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.CredentialModel;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.DeltePaymentProfileResponse;
import com.galnevel.liquorworld.Utility.GetApi;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the Authorize.net JSON API requests the payment screens build (each a JSONObject holding
 * one "...Request" element with its merchantAuthentication) to GetApi.AUTHORIZEBASE_URL and hands
 * each reply, parsed into its Pojo, to the matching observer on the main thread. A failed exchange
 * goes to ErrorObserver.
 */
public class AuthorizeAPICallSingleton {

    /**
     * Tag for every log line here; failed calls log their HTTP code and the raw reply body under
     * it.
     */
    private static final String TAG = "AuthorizeApi";
    private static final MediaType JSON = MediaType.parse("application/json");

    /**
     * Created on the first getInstance call and kept for the life of the process, so every caller
     * shares one client and one handler.
     */
    private static AuthorizeAPICallSingleton ourInstance;
    /**
     * One client serves every request; OkHttp pools connections inside it, so reusing it avoids
     * opening a new connection per call.
     */
    private final OkHttpClient client;
    /**
     * OkHttp runs its callbacks on its own worker threads; posting through this handler is what
     * lets the observers touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AuthorizeAPICallSingleton getInstance(Context context) {
        if (ourInstance == null)
            ourInstance = new AuthorizeAPICallSingleton();
        return ourInstance;
    }

    /**
     * A connection or read that stalls past 60 seconds ends in onFailure, so the caller hears
     * about it through ErrorObserver rather than waiting forever.
     */
    private AuthorizeAPICallSingleton() {
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The payment method's Credential1 is the transaction key and Credential2 the API login name;
     * both are used as the server sends them.
     */
    public static CredentialModel parseCredentialResponse(String credential1, String credential2) {
        // Credential1 and Credential2 are written through the class name, so they are static: each
        // call replaces the pair that every reader of CredentialModel sees, and the returned
        // object carries no values of its own.
        CredentialModel credentialModel = new CredentialModel();
        CredentialModel.Credential1 = credential1;
        CredentialModel.Credential2 = credential2;
        return credentialModel;
    }

    /* getCustomerProfileRequest: the customer's stored cards */
    public void makeAuthorizeProfileCall(Context context, JSONObject request) {
        // This is the one reply type that passes through withPaymentProfileList before parsing,
        // because post checks for AuthorizeProfileResponse.class.
        post(request, AuthorizeProfileResponse.class, new Notifier() {
            public void raise(Object data) {
                AuthorizeProfileObserver.getSharedInstance().raiseNotification(data);
            }
        });
    }

    /* createCustomerProfileRequest: a new customer profile with its first card */
    public void createCustomerProfile(Context context, JSONObject request) {
        post(request, AuthorizeCreateCusotmerProfileResponse.class, new Notifier() {
            public void raise(Object data) {
                CreateAuthorizeProfileObserver.getSharedInstance().raiseNotification(data);
            }
        });
    }

    /* createCustomerPaymentProfileRequest: one more card on an existing profile */
    public void createCustomerPaymentProfile(Context context, JSONObject request) {
        post(request, AuthorizeCreatePaymentProfileResponse.class, new Notifier() {
            public void raise(Object data) {
                CreateAuthorizePaymentProfileObserver.getSharedInstance().raiseNotification(data);
            }
        });
    }

    /* updateCustomerPaymentProfileRequest: makes a card the default one */
    public void updateCustomerPaymentProfile(Context context, JSONObject request) {
        // Parsed into the same reply class as a delete but reported to
        // UpdateAuthorizePaymentProfileObserver, so listeners tell update and delete replies apart
        // by observer, not by type.
        post(request, DeltePaymentProfileResponse.class, new Notifier() {
            public void raise(Object data) {
                UpdateAuthorizePaymentProfileObserver.getSharedInstance().raiseNotification(data);
            }
        });
    }

    /* deleteCustomerPaymentProfileRequest */
    public void deleteCustomerPaymentProfile(Context context, JSONObject request) {
        post(request, DeltePaymentProfileResponse.class, new Notifier() {
            public void raise(Object data) {
                DeletePaymentProfileObserver.getSharedInstance().raiseNotification(data);
            }
        });
    }

    /* createTransactionRequest: charges (authorizes) a stored card */
    public void createPaymentTransaction(Context context, JSONObject request) {
        // The parsed reply reaches AuthorizePaymentTransactionObserver whatever result it reports
        // inside, so that observer must read the result itself to know whether the charge went
        // through.
        post(request, AuthorizeChargeTransactionResponse.class, new Notifier() {
            public void raise(Object data) {
                AuthorizePaymentTransactionObserver.getSharedInstance().raiseNotification(data);
            }
        });
    }

    /**
     * The request is serialised as is with toString, so it must already hold the complete request
     * including merchantAuthentication; nothing is added here, and the method returns before any
     * reply arrives.
     */
    private <T> void post(JSONObject request, final Class<T> responseType, final Notifier notifier) {
        Request httpRequest = new Request.Builder()
                .url(GetApi.AUTHORIZEBASE_URL + "request.api")
                .post(RequestBody.create(JSON, request.toString()))
                .build();
        // Every path through onFailure and onResponse ends in one deliver call, so each request
        // raises one notification on the main thread.
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached for connection errors, timeouts and cancellation; there is no reply, so
                // ErrorObserver gets null data.
                Log.e(TAG, "request failed: " + e);
                deliver(ERROR, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body can be read only once, so it is kept in a string for both the error
                    // log and parsing; a missing body becomes an empty string, which later fails
                    // to parse and ends at ErrorObserver.
                    String body = response.body() != null ? response.body().string() : "";
                    // Any status outside 200–299 is a failure. Only transport errors, these
                    // statuses and unparseable replies go to ErrorObserver; a reply that parses
                    // goes to the call's own observer.
                    if (!response.isSuccessful()) {
                        Log.e(TAG, "HTTP " + response.code() + ": " + body);
                        deliver(ERROR, null);
                        return;
                    }
                    // Authorize.net starts its JSON replies with a byte order mark.
                    if (body.startsWith("\uFEFF"))
                        body = body.substring(1);
                    if (responseType == AuthorizeProfileResponse.class)
                        body = withPaymentProfileList(body);
                    // Gson fills fields by their JSON names and skips keys that match no field, so
                    // extra keys in a reply do no harm.
                    T parsed = new Gson().fromJson(body, responseType);
                    // Gson returns null for an empty body or the literal null; without this check
                    // an observer would receive null data as if it were a reply.
                    if (parsed == null) {
                        deliver(ERROR, null);
                    } else {
                        deliver(notifier, parsed);
                    }
                } catch (Exception e) {
                    // Catches IOException from reading the body, JSONException from
                    // withPaymentProfileList and Gson's parse exceptions alike, so none of them
                    // escapes the callback.
                    Log.e(TAG, "bad reply: " + e);
                    deliver(ERROR, null);
                } finally {
                    // Closing in finally releases the connection back to the client on every path,
                    // including the early return and the catch.
                    response.close();
                }
            }
        });
    }

    /**
     * Authorize.net leaves "paymentProfiles" out of a profile that holds no card; the screens read
     * it as a list, so an empty one is put in.
     */
    private static String withPaymentProfileList(String body) throws JSONException {
        // Example: {"profile":{"customerProfileId":"10"}} becomes
        // {"profile":{"customerProfileId":"10","paymentProfiles":[]}}. A reply with no profile
        // object, or one already holding the key, is returned as the original text.
        JSONObject reply = new JSONObject(body);
        JSONObject profile = reply.optJSONObject("profile");
        if (profile != null && !profile.has("paymentProfiles")) {
            profile.put("paymentProfiles", new JSONArray());
            return reply.toString();
        }
        return body;
    }

    /**
     * Runs the notifier once the main thread finishes its current work; data is the parsed reply
     * for a call's own notifier and null for ERROR.
     */
    private void deliver(final Notifier notifier, final Object data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifier.raise(data);
            }
        });
    }

    /**
     * Keeps post generic: each public method supplies one that forwards to its own observer, and
     * ERROR is the shared one for failures.
     */
    private interface Notifier {
        void raise(Object data);
    }

    /**
     * Static and shared by all six calls, so every failure reaches the one ErrorObserver with null
     * data, which carries nothing that tells which call failed.
     */
    private static final Notifier ERROR = new Notifier() {
        public void raise(Object data) {
            ErrorObserver.getSharedInstance().raiseNotification(data);
        }
    };
}
