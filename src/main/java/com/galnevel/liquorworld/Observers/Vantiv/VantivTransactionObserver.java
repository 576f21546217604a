/*
 * getSharedInstance lazily creates one Observable shared by all callers; raiseNotification calls
 * setChanged before notifyObservers, since delivery is skipped while the flag is clear, and then
 * sends data to observers.
 */
package com.galnevel.liquorworld.Observers.Vantiv;

import java.util.Observable;

public class VantivTransactionObserver extends Observable {

    private static VantivTransactionObserver sharedInstance;

    public static VantivTransactionObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new VantivTransactionObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
