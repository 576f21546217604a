/*
 * Creates a single Observable when the static field is null and returns it afterwards;
 * raiseNotification calls setChanged first, because notifyObservers skips delivery otherwise, then
 * passes data to observers.
 */
package com.galnevel.liquorworld.Observers.Vantiv;

import java.util.Observable;

public class VantivAccountsListObserver extends Observable {

    private static VantivAccountsListObserver sharedInstance;

    public static VantivAccountsListObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new VantivAccountsListObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
