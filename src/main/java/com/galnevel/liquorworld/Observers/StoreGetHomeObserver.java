/*
 * Returns the same Observable after building it while the field is null; raiseNotification sets
 * changed, then notifyObservers delivers data to every registered Observer and clears the flag.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class StoreGetHomeObserver extends Observable {

    private static StoreGetHomeObserver sharedInstance;

    public static StoreGetHomeObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new StoreGetHomeObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
