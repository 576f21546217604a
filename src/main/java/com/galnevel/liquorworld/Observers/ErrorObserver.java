/*
 * Shares one Observable through getSharedInstance; raiseNotification sets the changed flag, which
 * notifyObservers needs and then clears, and passes data to the registered observers.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class ErrorObserver extends Observable {

    private static ErrorObserver sharedInstance;

    public static ErrorObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ErrorObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
