/*
 * Carries an email address together with app, session, user and device identifiers. Values enter
 * through setters, and Gson writes them under their @SerializedName keys.
 */
package com.galnevel.liquorworld.Pojo.Request.ForgotPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ForgotPasswordRequest implements Serializable {

    @SerializedName("AppId")
    @Expose
    private Integer appId;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("DeviceType")
    @Expose
    private String deviceType;

    /**
     * The email is passed through as text; no format check happens in this class.
     */
    @SerializedName("EmailId")
    @Expose
    private String emailId;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    /**
     * Every field is boxed or a String, so unset values are left out of the JSON under Gson
     * defaults. The class has no StoreId field, so no store key is sent.
     */
    @SerializedName("UserId")
    @Expose
    private Integer userId;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
