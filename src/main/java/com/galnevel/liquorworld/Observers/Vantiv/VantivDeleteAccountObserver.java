/*
 * Keeps a single lazily built Observable; raiseNotification marks it changed, which
 * notifyObservers requires before sending anything, and then passes data to each registered
 * Observer through update.
 */
package com.galnevel.liquorworld.Observers.Vantiv;

import java.util.Observable;

public class VantivDeleteAccountObserver extends Observable {

    private static VantivDeleteAccountObserver sharedInstance;

    public static VantivDeleteAccountObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new VantivDeleteAccountObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
