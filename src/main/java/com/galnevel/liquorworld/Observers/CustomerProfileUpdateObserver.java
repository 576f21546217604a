/*
 * getSharedInstance builds the shared Observable only while the static field is null;
 * raiseNotification marks it changed, then delivers data synchronously to every registered
 * Observer's update.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class CustomerProfileUpdateObserver extends Observable {

    private static CustomerProfileUpdateObserver sharedInstance;

    public static CustomerProfileUpdateObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CustomerProfileUpdateObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
