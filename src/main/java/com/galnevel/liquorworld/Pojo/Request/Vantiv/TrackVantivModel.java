/*
 * Records one exchange as an action name, the request and the response as text, a success flag,
 * and the app, device, session, store and user identifiers, which Gson writes under the
 * @SerializedName keys. The fields are filled through setters only.
 */
package com.galnevel.liquorworld.Pojo.Request.Vantiv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TrackVantivModel implements Serializable {

    /**
     * appId and storeId are primitive ints here, unlike the Integer ids in the neighbouring
     * requests, so they always serialize and read 0 when unset. userId stays an Integer and can be
     * left out.
     */
    @SerializedName("AppId")
    @Expose
    private int appId;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("DeviceType")
    @Expose
    private String deviceType;

    /**
     * Request and Response hold whole payloads as plain Strings, so any structured body has to be
     * turned into text before setRequest or setResponse.
     */
    @SerializedName("Request")
    @Expose
    private String request;

    @SerializedName("Response")
    @Expose
    private String response;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("StoreId")
    @Expose
    private int storeId;

    @SerializedName("Success")
    @Expose
    private boolean success;

    @SerializedName("UserId")
    @Expose
    private Integer userId;

    @SerializedName("VantivAction")
    @Expose
    private String vantivAction;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setVantivAction(String vantivAction) {
        this.vantivAction = vantivAction;
    }
}
