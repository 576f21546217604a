// Stand-in for the Facebook SDK: the error a sign-in or Graph call reports.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
