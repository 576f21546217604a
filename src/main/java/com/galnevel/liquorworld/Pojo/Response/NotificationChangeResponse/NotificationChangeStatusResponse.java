/*
 * Read-only Gson mapping of a single NotificationStatus flag. A missing or null key leaves it
 * false, which is indistinguishable from a false the server sent.
 */
package com.galnevel.liquorworld.Pojo.Response.NotificationChangeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class NotificationChangeStatusResponse implements Serializable {

    @SerializedName("NotificationStatus")
    @Expose
    private boolean notificationStatus;

    public boolean getNotificationStatus() {
        return notificationStatus;
    }
}
