/*
 * getSharedInstance lazily builds a single Observable for all callers; raiseNotification sets
 * changed and notifies each registered Observer, passing data as the argument to update.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class StoresListObserver extends Observable {

    private static StoresListObserver sharedInstance;

    public static StoresListObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new StoresListObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
