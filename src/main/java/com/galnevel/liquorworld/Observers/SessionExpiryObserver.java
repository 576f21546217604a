/*
 * getSharedInstance builds the shared Observable once and reuses it; raiseNotification sets the
 * changed flag, then notifyObservers forwards data to every registered Observer and resets that
 * flag.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class SessionExpiryObserver extends Observable {

    private static SessionExpiryObserver sharedInstance;

    public static SessionExpiryObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new SessionExpiryObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
