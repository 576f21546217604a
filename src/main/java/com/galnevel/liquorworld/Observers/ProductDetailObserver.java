/*
 * Holds a single shared Observable built when first requested; raiseNotification sets the changed
 * flag, without which notifyObservers skips delivery, and then passes data to registered
 * observers.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class ProductDetailObserver extends Observable {

    private static ProductDetailObserver sharedInstance;

    public static ProductDetailObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ProductDetailObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
