/*
 * Shared Observable made on first request; raiseNotification marks it changed so notifyObservers
 * actually runs, then delivers data to each observer on the caller's thread.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class AddressObserver extends Observable {

    private static AddressObserver sharedInstance;

    public static AddressObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AddressObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
