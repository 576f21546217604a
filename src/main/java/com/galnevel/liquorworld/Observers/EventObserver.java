/*
 * Returns one lazily created Observable to all callers; raiseNotification flags a change so that
 * notifyObservers forwards data to each Observer added to it.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class EventObserver extends Observable {

    private static EventObserver sharedInstance;

    public static EventObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new EventObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
