/*
 * Shared Observable created on first use; raiseNotification marks it changed and notifies each
 * observer with data on the caller's thread.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class CartRemoveObserver extends Observable {

    private static CartRemoveObserver sharedInstance;

    public static CartRemoveObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CartRemoveObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
