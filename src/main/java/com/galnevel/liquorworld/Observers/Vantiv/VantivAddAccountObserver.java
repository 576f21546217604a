/*
 * Shares one lazily created Observable among callers; raiseNotification flags a change, then
 * notifyObservers calls update with data on every registered Observer and resets the changed flag.
 */
package com.galnevel.liquorworld.Observers.Vantiv;

import java.util.Observable;

public class VantivAddAccountObserver extends Observable {

    private static VantivAddAccountObserver sharedInstance;

    public static VantivAddAccountObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new VantivAddAccountObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
