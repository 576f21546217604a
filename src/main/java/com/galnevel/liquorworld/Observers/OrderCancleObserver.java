/*
 * Lazily creates a single shared Observable; raiseNotification sets changed first so that
 * notifyObservers does not skip delivery, then passes data to registered observers.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class OrderCancleObserver extends Observable {

    private static OrderCancleObserver sharedInstance;

    public static OrderCancleObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new OrderCancleObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
