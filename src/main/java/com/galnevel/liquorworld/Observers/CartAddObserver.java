/*
 * Shared Observable created on first use; raiseNotification sets the changed flag, then notifies
 * every observer with data on the caller's thread.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class CartAddObserver extends Observable {

    private static CartAddObserver sharedInstance;

    public static CartAddObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CartAddObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
