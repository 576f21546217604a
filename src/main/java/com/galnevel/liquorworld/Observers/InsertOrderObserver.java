/*
 * Supplies a single lazily built Observable; raiseNotification sets changed because
 * notifyObservers delivers nothing without it, then passes data to each Observer registered with
 * it.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class InsertOrderObserver extends Observable {

    private static InsertOrderObserver sharedInstance;

    public static InsertOrderObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new InsertOrderObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
