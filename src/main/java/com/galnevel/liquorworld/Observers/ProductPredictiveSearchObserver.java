/*
 * Creates the shared Observable when its static field is null and returns it afterwards;
 * raiseNotification marks a change so notifyObservers forwards data to each registered Observer in
 * turn.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class ProductPredictiveSearchObserver extends Observable {

    private static ProductPredictiveSearchObserver sharedInstance;

    public static ProductPredictiveSearchObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ProductPredictiveSearchObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
