/*
 * Builds its shared Observable on demand and returns it on each call; raiseNotification flags a
 * change so notifyObservers delivers data to each registered Observer, then clears the flag.
 */
package com.galnevel.liquorworld.Observers.Vantiv;

import java.util.Observable;

public class VantivReversalObserver extends Observable {

    private static VantivReversalObserver sharedInstance;

    public static VantivReversalObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new VantivReversalObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
