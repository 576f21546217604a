/*
 * Shared Observable made lazily; raiseNotification calls setChanged so notifyObservers runs,
 * passing data to each observer on the raising thread.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class CartDetailObserver extends Observable {

    private static CartDetailObserver sharedInstance;

    public static CartDetailObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CartDetailObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
