/*
 * One shared Observable is created when first requested and reused; raiseNotification sets the
 * changed flag, then notifyObservers forwards data to every Observer registered on it.
 */
package com.galnevel.liquorworld.Observers.Vantiv;

import java.util.Observable;

public class VantivQueryObserver extends Observable {

    private static VantivQueryObserver sharedInstance;

    public static VantivQueryObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new VantivQueryObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
