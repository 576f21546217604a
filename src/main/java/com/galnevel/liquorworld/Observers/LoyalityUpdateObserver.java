/*
 * getSharedInstance lazily builds one Observable shared by all callers; raiseNotification flags
 * the change and then notifies each registered Observer, passing data as the argument.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class LoyalityUpdateObserver extends Observable {

    private static LoyalityUpdateObserver sharedInstance;

    public static LoyalityUpdateObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new LoyalityUpdateObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
