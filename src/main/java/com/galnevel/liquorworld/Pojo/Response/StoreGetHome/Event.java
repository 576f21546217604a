/*
 * Holds one event read by Gson, which fills the id and image text from the JSON keys EventId and
 * EventImage; with no setters, the getters return them unchanged.
 */
package com.galnevel.liquorworld.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Event implements Serializable {

    @SerializedName("EventId")
    @Expose
    private int eventId;

    @SerializedName("EventImage")
    @Expose
    private String eventImage;

    public int getEventId() {
        return eventId;
    }

    public String getEventImage() {
        return eventImage;
    }
}
