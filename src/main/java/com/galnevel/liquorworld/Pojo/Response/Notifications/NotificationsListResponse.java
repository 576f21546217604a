/*
 * Gson mapping of a notification list reply: a list of NotificationList entries, null when absent,
 * plus a status flag under the same NotificationStatus key that NotificationChangeStatusResponse
 * reads.
 */
package com.galnevel.liquorworld.Pojo.Response.Notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class NotificationsListResponse implements Serializable {

    @SerializedName("NotificationList")
    @Expose
    private List<NotificationList> notificationList = null;

    @SerializedName("NotificationStatus")
    @Expose
    private boolean notificationStatus;

    public List<NotificationList> getNotificationList() {
        return notificationList;
    }

    public boolean getNotificationStatus() {
        return notificationStatus;
    }
}
