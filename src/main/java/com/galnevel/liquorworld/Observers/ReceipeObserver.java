/*
 * getSharedInstance lazily builds a single Observable; raiseNotification calls setChanged first,
 * since otherwise notifyObservers sends nothing, then forwards data to registered observers.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class ReceipeObserver extends Observable {

    private static ReceipeObserver sharedInstance;

    public static ReceipeObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ReceipeObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
