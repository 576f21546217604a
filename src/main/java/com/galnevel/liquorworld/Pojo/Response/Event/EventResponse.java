/*
 * Read-only Gson mapping of one event record with name, image, date and description strings.
 */
package com.galnevel.liquorworld.Pojo.Response.Event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventResponse implements Serializable {

    @SerializedName("EventName")
    @Expose
    private String eventName;

    @SerializedName("EventImage")
    @Expose
    private String eventImage;

    /**
     * EventDate stays an unparsed string, so any date handling happens outside this class. A
     * missing key leaves it null.
     */
    @SerializedName("EventDate")
    @Expose
    private String eventDate;

    @SerializedName("EventDescription")
    @Expose
    private String eventDescription;

    public String getEventName() {
        return eventName;
    }

    public String getEventImage() {
        return eventImage;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventDescription() {
        return eventDescription;
    }
}
