/*
 * Sends PayPal requests on OkHttp's background threads and hands the parsed replies to the app's
 * observers on the main thread. getInstance creates the shared client and main-thread handler that
 * send relies on, so each public method calls it before building its request. Each request method
 * gives send a Notifier that parses the reply body; send enqueues the call, reads the body, and
 * posts either that Notifier or an error to the main thread. Network errors, unreadable bodies,
 * non-success statuses and unusable replies each end in one ErrorObserver_Paypal notification.
 */
package com.galnevel.liquorworld.PaypalApiManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.galnevel.liquorworld.Observers.Paypal.ErrorObserver_Paypal;
import com.galnevel.liquorworld.Observers.Paypal.PaypalPaymentObserver;
import com.galnevel.liquorworld.Observers.Paypal.TokenObserver;
import com.galnevel.liquorworld.Pojo.Response.Paypal.GetTokenResponse;
import com.galnevel.liquorworld.Pojo.Response.Paypal.PaypalPaymentResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.GetApi;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PayPal REST (v1) for checkout: an OAuth token from the store's client id and secret (saved by the
 * checkout screen), then a PayPal payment whose approval link the checkout screen opens. The test
 * or live PayPal URLs follow the stored live flag. Replies reach TokenObserver and
 * PaypalPaymentObserver on the main thread; failures reach ErrorObserver_Paypal as a message.
 */
public class Paypal_APICallSingleton {

    private static final String TAG = "PaypalApi";
    private static final MediaType JSON = MediaType.parse("application/json");

    private static Paypal_APICallSingleton ourInstance;
    /**
     * Static and created in the constructor, so it stays null until getInstance has run once.
     */
    private static OkHttpClient client;
    /**
     * Posts results to the main looper, because OkHttp runs its callbacks on its own threads.
     */
    private static Handler mainHandler;

    /**
     * Creates the instance, and with it client and mainHandler, on the first call; later calls
     * return the same one.
     */
    public static Paypal_APICallSingleton getInstance(Context context) {
        if (ourInstance == null)
            ourInstance = new Paypal_APICallSingleton();
        return ourInstance;
    }

    private Paypal_APICallSingleton() {
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private static String baseUrl(Context context) {
        // The live flag is read again on every request, so a change to it applies from the next
        // call.
        return SharedPrefencesSingleton.getInstance(context).isLive() ? GetApi.Paypal_BASE_URL_LIVE : GetApi.Paypal_BASE_URL_TEST;
    }

    private static String returnUrl(Context context) {
        // Also stores the chosen address in GetApi.Paypal_Return_Url, so that shared field holds
        // the value used by the last payment built.
        GetApi.Paypal_Return_Url = SharedPrefencesSingleton.getInstance(context).isLive() ? GetApi.Paypal_Return_Url_Live : GetApi.Paypal_Return_Url_test;
        return GetApi.Paypal_Return_Url;
    }

    /* POST oauth2/token with the client credentials */
    public static void getAccessTokenRequest(final Context context) {
        getInstance(context);
        SharedPrefencesSingleton preferences = SharedPrefencesSingleton.getInstance(context);
        // Credentials.basic turns the stored client id and secret into an HTTP Basic header for
        // the client_credentials grant.
        Request request = new Request.Builder()
                .url(baseUrl(context) + "oauth2/token")
                .header("Accept", "application/json")
                .header("Authorization", Credentials.basic(preferences.getPaypalClientId(), preferences.getPaypalSecret()))
                .post(new FormBody.Builder().add("grant_type", "client_credentials").build())
                .build();
        send(context, request, new Notifier() {
            public void raise(String body) {
                // Runs on the main thread inside send; a body Gson cannot parse throws there and
                // becomes the general error message.
                GetTokenResponse tokenResponse = new Gson().fromJson(body, GetTokenResponse.class);
                // A reply without a token is turned into the same general error instead of being
                // passed on empty.
                if (tokenResponse == null || TextUtils.isEmpty(tokenResponse.getToken()))
                    throw new IllegalStateException("no access token");
                TokenObserver.getSharedInstance().raiseNotification(tokenResponse);
            }
        });
    }

    /**
     * POST payments/payment: a PayPal payment of amount (US dollars) with type as its intent
     * ("sale" or "authorize"). accessToken is the full Authorization value ("Bearer ...").
     * PayPal sends the buyer back to the store's PayPal pages, which carry the store id.
     */
    public static void PostPaymentRequest(final Context context, String accessToken, String amount, int storeId, String type) {
        getInstance(context);
        JSONObject payment = new JSONObject();
        try {
            JSONObject amountObject = new JSONObject();
            // Rounds to two decimals, half up: "19.995" becomes "20.00" and "5" becomes "5.00";
            // text that is not a number throws NumberFormatException, which is caught below.
            amountObject.put("total", new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            amountObject.put("currency", "USD");
            JSONObject transaction = new JSONObject();
            transaction.put("amount", amountObject);
            JSONObject payer = new JSONObject();
            payer.put("payment_method", "paypal");
            JSONObject redirectUrls = new JSONObject();
            // Built once and used for both addresses, which differ only in the OnSuccess or
            // OnCancel part; with store 12 the success address ends in "OnSuccess?StoreId=12".
            String returnUrl = returnUrl(context);
            redirectUrls.put("return_url", returnUrl + "OnSuccess?StoreId=" + storeId);
            redirectUrls.put("cancel_url", returnUrl + "OnCancel?StoreId=" + storeId);
            // An empty type falls back to "sale"; any other type is lower-cased, so "SALE" is sent
            // as "sale".
            payment.put("intent", TextUtils.isEmpty(type) ? "sale" : type.toLowerCase());
            payment.put("payer", payer);
            payment.put("transactions", new JSONArray().put(transaction));
            payment.put("redirect_urls", redirectUrls);
        } catch (JSONException | NumberFormatException e) {
            // A body that cannot be built is reported as the general error, and nothing is sent.
            Log.e(TAG, "payment request: " + e);
            raiseError(context, null);
            return;
        }
        Request request = new Request.Builder()
                .url(baseUrl(context) + "payments/payment")
                .header("Accept", "application/json")
                .header("Authorization", accessToken)
                .post(RequestBody.create(JSON, payment.toString()))
                .build();
        send(context, request, new Notifier() {
            public void raise(String body) {
                PaypalPaymentResponse paymentResponse = new Gson().fromJson(body, PaypalPaymentResponse.class);
                // A reply with fewer than two links counts as unusable and raises the general
                // error instead of reaching the payment observer.
                if (paymentResponse == null || paymentResponse.getLinks() == null || paymentResponse.getLinks().size() < 2)
                    throw new IllegalStateException("no approval link");
                PaypalPaymentObserver.getSharedInstance().raiseNotification(paymentResponse);
            }
        });
    }

    private static void send(final Context context, Request request, final Notifier notifier) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures and timeouts end here with the general message, since there is
                // no body to read.
                Log.e(TAG, "request failed: " + e);
                raiseError(context, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reads the whole body on the background thread before anything is posted,
                    // because it can't be read once finally has closed the response.
                    final String body = response.body() != null ? response.body().string() : "";
                    // A non-success status passes the body on, so errorMessage can show PayPal's
                    // own text.
                    if (!response.isSuccessful()) {
                        Log.e(TAG, "HTTP " + response.code() + ": " + body);
                        raiseError(context, body);
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                notifier.raise(body);
                            } catch (RuntimeException e) {
                                // Catches parse failures and the missing-token and missing-link
                                // checks alike, and each becomes the general message.
                                Log.e(TAG, "bad reply: " + e);
                                ErrorObserver_Paypal.getSharedInstance().raiseNotification(errorMessage(context, null));
                            }
                        }
                    });
                } catch (IOException e) {
                    raiseError(context, null);
                } finally {
                    // Closes the response on every path, including the early return after an error
                    // status.
                    response.close();
                }
            }
        });
    }

    private static void raiseError(final Context context, final String errorBody) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ErrorObserver_Paypal.getSharedInstance().raiseNotification(errorMessage(context, errorBody));
            }
        });
    }

    /** PayPal's own words from an error reply ("message" or "error_description"), else a general one. */
    private static String errorMessage(Context context, String errorBody) {
        if (!TextUtils.isEmpty(errorBody)) {
            try {
                JSONObject error = new JSONObject(errorBody);
                // Takes "message" if present, else "error_description": a body
                // {"error_description":"x"} yields "x", and a body with neither gives "" and falls
                // through.
                String message = error.optString("message", error.optString("error_description", ""));
                if (!TextUtils.isEmpty(message))
                    return message;
            } catch (JSONException e) {
                // A body that is not JSON is logged, and the general text is used.
                Log.e(TAG, "error reply: " + errorBody);
            }
        }
        // Also the result for a null or empty body, which is what the failure paths pass.
        return context.getString(R.string.paypal_request_failed);
    }

    private interface Notifier {
        /**
         * Receives the raw success body on the main thread; send reports any RuntimeException it
         * throws as an error.
         */
        void raise(String body);
    }
}
