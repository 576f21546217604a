/*
 * Builds the shared Observable once on demand and returns it afterwards; raiseNotification sets
 * changed and notifies each registered Observer with data on the caller's thread.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class OrdersListObserver extends Observable {

    private static OrdersListObserver sharedInstance;

    public static OrdersListObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new OrdersListObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
