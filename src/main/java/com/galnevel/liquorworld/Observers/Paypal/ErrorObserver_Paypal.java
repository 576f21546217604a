/*
 * Keeps one shared Observable, created on the first request; raiseNotification sets the changed
 * flag, then notifyObservers passes data to each registered Observer and clears the flag again.
 */
package com.galnevel.liquorworld.Observers.Paypal;

import java.util.Observable;

public class ErrorObserver_Paypal extends Observable {

    private static ErrorObserver_Paypal sharedInstance;

    public static ErrorObserver_Paypal getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ErrorObserver_Paypal();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
