// Stand-in for the Google Places SDK: remembers the API key it was initialized with. There is no
// Places service; the autocomplete widget takes the typed text as the place.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.util.Log;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.trim().isEmpty()) {
            throw new IllegalArgumentException("Places must be initialized with a non-empty API key");
        }
        apiKey = key;
        Log.i("Places", "initialized for " + context.getPackageName());
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized void createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first");
        }
        Log.i("Places", "client created for " + context.getClass().getSimpleName());
    }
}
