/*
 * getSharedInstance hands out one Observable, built on demand; raiseNotification sets changed,
 * then notifyObservers delivers data to every Observer registered with that instance.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class ProductSearchObserver extends Observable {

    private static ProductSearchObserver sharedInstance;

    public static ProductSearchObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ProductSearchObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
