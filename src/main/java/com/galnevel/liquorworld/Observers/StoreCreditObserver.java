/*
 * Lazily creates one shared Observable; raiseNotification flags a change so notifyObservers passes
 * data to each Observer registered with it, calling their update methods synchronously.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class StoreCreditObserver extends Observable {

    private static StoreCreditObserver sharedInstance;

    public static StoreCreditObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new StoreCreditObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
