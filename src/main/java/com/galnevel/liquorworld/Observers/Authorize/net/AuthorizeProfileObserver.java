/*
 * Shared Observable created lazily; raiseNotification sets the changed flag and then notifies
 * every registered observer with data, on whatever thread raised it.
 */
package com.galnevel.liquorworld.Observers.Authorize.net;

import java.util.Observable;

public class AuthorizeProfileObserver extends Observable {

    private static AuthorizeProfileObserver sharedInstance;

    public static AuthorizeProfileObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AuthorizeProfileObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
