// Stand-in for the Branch SDK: a named event with custom data, written to the log.
package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the name and custom data, but logEvent only writes them to the log, whereas Branch's SDK
 * sends the event.
 */
public class BranchEvent {

    private final String name;
    private final JSONObject customData = new JSONObject();

    public BranchEvent(String name) {
        this.name = name;
    }

    public BranchEvent addCustomDataProperty(String key, String value) {
        try {
            customData.put(key, value);
        } catch (JSONException e) {
            Log.w("Branch", "custom data " + key + " dropped: " + e.getMessage());
        }
        return this;
    }

    public String getEventName() {
        return name;
    }

    public void logEvent(Context context) {
        Log.i("Branch", "event " + name + " " + customData);
    }
}
