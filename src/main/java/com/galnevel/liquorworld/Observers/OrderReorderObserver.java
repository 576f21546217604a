/*
 * getSharedInstance returns one Observable, creating it on the first call; raiseNotification flags
 * a change so notifyObservers calls update with data on each registered Observer.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class OrderReorderObserver extends Observable {

    private static OrderReorderObserver sharedInstance;

    public static OrderReorderObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new OrderReorderObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
