/*
 * One shared Observable is built on demand and returned afterwards; raiseNotification sets changed
 * and then notifies each registered Observer, passing data as the update argument on the caller's
 * thread.
 */
package com.galnevel.liquorworld.Observers.Rewards;

import java.util.Observable;

public class InsertStoreRatingObserver extends Observable {

    private static InsertStoreRatingObserver sharedInstance;

    public static InsertStoreRatingObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new InsertStoreRatingObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
