/*
 * One static Observable is created when first requested; raiseNotification marks it changed and
 * notifies registered observers with data, running their update methods on the calling thread.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class GoogleAddressObserver extends Observable {

    private static GoogleAddressObserver sharedInstance;

    public static GoogleAddressObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new GoogleAddressObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
