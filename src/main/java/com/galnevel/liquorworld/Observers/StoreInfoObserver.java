/*
 * One shared Observable is created on demand; raiseNotification marks a change before
 * notifyObservers, since the flag gates delivery, so data reaches each Observer registered on it.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class StoreInfoObserver extends Observable {

    private static StoreInfoObserver sharedInstance;

    public static StoreInfoObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new StoreInfoObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
