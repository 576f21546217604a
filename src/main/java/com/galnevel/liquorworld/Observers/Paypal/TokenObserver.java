/*
 * getSharedInstance lazily creates and reuses one Observable; raiseNotification sets changed and
 * then notifies every registered Observer with data, calling update synchronously.
 */
package com.galnevel.liquorworld.Observers.Paypal;

import java.util.Observable;

public class TokenObserver extends Observable {

    private static TokenObserver sharedInstance;

    public static TokenObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new TokenObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
