/*
 * Holds a single Observable built while the static field is null and reused afterwards;
 * raiseNotification sets changed, then notifyObservers passes data to each registered Observer,
 * running their update methods synchronously.
 */
package com.galnevel.liquorworld.Observers.Vantiv;

import java.util.Observable;

public class VantivTransactionSetupObserver extends Observable {

    private static VantivTransactionSetupObserver sharedInstance;

    public static VantivTransactionSetupObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new VantivTransactionSetupObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
