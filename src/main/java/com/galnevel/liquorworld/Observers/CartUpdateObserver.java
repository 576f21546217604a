/*
 * Keeps one shared Observable, built on the first getSharedInstance call; raiseNotification sets
 * the changed flag so notifyObservers hands data to each registered Observer.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class CartUpdateObserver extends Observable {

    private static CartUpdateObserver sharedInstance;

    public static CartUpdateObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CartUpdateObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
