/*
 * Returns the same Observable after creating it once; raiseNotification sets changed and calls
 * notifyObservers, which passes data to each registered Observer and resets the flag.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class RatingGivenObserver extends Observable {

    private static RatingGivenObserver sharedInstance;

    public static RatingGivenObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new RatingGivenObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
