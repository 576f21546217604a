/*
 * One shared Observable is created on demand and reused; raiseNotification marks it changed so
 * notifyObservers delivers data synchronously to each Observer registered on the instance.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class ReceipeDetailObserver extends Observable {

    private static ReceipeDetailObserver sharedInstance;

    public static ReceipeDetailObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ReceipeDetailObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
