/*
 * getSharedInstance hands every caller the same Observable, created when the field is null;
 * raiseNotification sets the changed flag before notifyObservers so data reaches registered
 * observers.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class FavoriteProductUpdateObserver extends Observable {

    private static FavoriteProductUpdateObserver sharedInstance;

    public static FavoriteProductUpdateObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FavoriteProductUpdateObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
