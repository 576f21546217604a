/*
 * Sends one asynchronous Places Details request per call through the shared OkHttp client, and
 * each request ends in one raise call. A failed request, a non-2xx status, an unparsable body or a
 * reply whose status is not OK raises ErrorObserver; a parsed address raises
 * GoogleAddressObserver. Parsing runs on the OkHttp callback thread, and raise moves only the
 * notification to the activity's UI thread.
 */
package com.galnevel.liquorworld.Utility;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.galnevel.liquorworld.APIManager.RetrofitConfig.APIClient;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.GoogleAddressObserver;
import com.galnevel.liquorworld.Pojo.Response.Profile.GoogleAddress;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Looks up the city, state and zip code of a place chosen in the address autocomplete (Places
 * Details, GetApi.PLACES_DETAILS_URL) and raises GoogleAddressObserver with them on the UI thread.
 */
public class PlacesDetails {

    private static final String TAG = "PlacesDetails";

    public void getAddressFromPlaceId(String placeId, final Activity activity, String gcpKey) {
        // For example, placeId X and key K give
        // PLACES_DETAILS_URL?placeid=X&fields=address_component&key=K, with the values
        // percent-encoded by Uri. The fields parameter limits the reply to the address components.
        String url = Uri.parse(GetApi.PLACES_DETAILS_URL).buildUpon()
                .appendQueryParameter("placeid", placeId)
                .appendQueryParameter("fields", "address_component")
                .appendQueryParameter("key", gcpKey == null ? "" : gcpKey)
                .build().toString();
        APIClient.getOkHttpClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "request failed: " + e);
                raise(activity, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                GoogleAddress address = null;
                try {
                    // The body is read once into a string before the status is checked, so the
                    // error log can show the server's text.
                    String body = response.body() != null ? response.body().string() : "";
                    if (response.isSuccessful())
                        address = parseAddress(new JSONObject(body));
                    else
                        Log.e(TAG, "HTTP " + response.code() + ": " + body);
                } catch (Exception e) {
                    Log.e(TAG, "bad reply: " + e);
                } finally {
                    // Closing in finally releases the connection whether parsing succeeded or
                    // threw.
                    response.close();
                }
                raise(activity, address);
            }
        });
    }

    /** result.address_components: locality is the city, administrative_area_level_1 the state. */
    private static GoogleAddress parseAddress(JSONObject reply) {
        JSONObject result = reply.optJSONObject("result");
        // A reply with any status other than OK, or with no result object, gives null, and raise
        // turns null into an error. Statuses such as ZERO_RESULTS or REQUEST_DENIED arrive with
        // HTTP 200.
        if (!"OK".equalsIgnoreCase(reply.optString("status")) || result == null)
            return null;
        // Fields with no matching component stay unset. A result with no components still gives a
        // non-null, empty address and so a success notification.
        GoogleAddress address = new GoogleAddress();
        JSONArray components = result.optJSONArray("address_components");
        // A component can carry several types, and a later component of the same type overwrites
        // an earlier one.
        for (int i = 0; components != null && i < components.length(); i++) {
            JSONObject component = components.optJSONObject(i);
            JSONArray types = component.optJSONArray("types");
            for (int j = 0; types != null && j < types.length(); j++) {
                String type = types.optString(j);
                if (type.equals("locality")) {
                    address.setCity(component.optString("long_name"));
                } else if (type.equals("administrative_area_level_1")) {
                    // The state uses short_name (for example NY), while the city and zip code use
                    // long_name.
                    address.setState(component.optString("short_name"));
                } else if (type.equals("postal_code")) {
                    address.setZipCode(component.optString("long_name"));
                }
            }
        }
        return address;
    }

    private static void raise(Activity activity, final GoogleAddress address) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null address stands for every failure path, and ErrorObserver receives null
                // with no detail of the cause.
                if (address != null)
                    GoogleAddressObserver.getSharedInstance().raiseNotification(address);
                else
                    ErrorObserver.getSharedInstance().raiseNotification(null);
            }
        });
    }
}
