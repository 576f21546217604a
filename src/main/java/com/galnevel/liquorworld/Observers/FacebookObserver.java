/*
 * A single Observable is built when first requested and reused afterwards; raiseNotification sets
 * changed, then notifyObservers passes data to each registered Observer in turn.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class FacebookObserver extends Observable {

    private static FacebookObserver sharedInstance;

    public static FacebookObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FacebookObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
