/*
 * Carries the values of a login request: email, password, login type, source and user ids, and an
 * IP address. Every field starts as an empty string or zero, not null, so a getter returns "" or 0
 * for any value that was never set.
 */
package com.galnevel.liquorworld.Models;

public class LoginModel {


    String EmailId = "";
    String Password = "";
    String LoginType = "";
    /**
     * Both ids stay 0 until their setters assign them.
     */
    long SourceId = 0;
    long UserId = 0;
    String IPAddress = "";

    public String getEmailId() {
        return EmailId;
    }

    public long getSourceId() {
        return SourceId;
    }

    public void setSourceId(long sourceId) {
        SourceId = sourceId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getLoginType() {
        return LoginType;
    }

    public void setLoginType(String loginType) {
        LoginType = loginType;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String iPAddress) {
        IPAddress = iPAddress;
    }
}
