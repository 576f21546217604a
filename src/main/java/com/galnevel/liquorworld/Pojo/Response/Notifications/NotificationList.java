/*
 * Read-only Gson mapping of one notification entry with an image, a message, a title and an
 * integer sort number.
 */
package com.galnevel.liquorworld.Pojo.Response.Notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class NotificationList implements Serializable {

    @SerializedName("Image")
    @Expose
    private String image;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * SortNumber is only parsed here, and no code in this class orders entries by it. A missing
     * key gives 0.
     */
    @SerializedName("SortNumber")
    @Expose
    private int sortNumber;

    @SerializedName("Title")
    @Expose
    private String title;

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public String getTitle() {
        return title;
    }
}
