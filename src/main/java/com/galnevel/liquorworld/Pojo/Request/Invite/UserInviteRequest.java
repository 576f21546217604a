/*
 * Describes an invitation: the medium, the recipient text and a contact count, with the app,
 * session, store and user identifiers. All are set through setters and serialized by Gson.
 */
package com.galnevel.liquorworld.Pojo.Request.Invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UserInviteRequest implements Serializable {

    /**
     * AppId is a primitive int here, so it is sent as 0 when unset rather than omitted like the
     * boxed StoreId and UserId.
     */
    @SerializedName("AppId")
    @Expose
    private int appId;

    @SerializedName("Media")
    @Expose
    private String media;

    /**
     * NumberOfContacts is a String, so a count of 4 must be set as "4" and appears in the JSON as
     * "NumberOfContacts":"4".
     */
    @SerializedName("NumberOfContacts")
    @Expose
    private String numberOfContacts;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("StoreId")
    @Expose
    private Integer storeId;

    @SerializedName("ToWhom")
    @Expose
    private String toWhom;

    @SerializedName("UserId")
    @Expose
    private Integer userId;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setNumberOfContacts(String numberOfContacts) {
        this.numberOfContacts = numberOfContacts;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setToWhom(String toWhom) {
        this.toWhom = toWhom;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
