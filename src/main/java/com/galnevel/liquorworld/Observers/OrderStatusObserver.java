/*
 * Shares one lazily built Observable; raiseNotification calls setChanged, without which
 * notifyObservers would return silently, and then sends data to every registered Observer.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class OrderStatusObserver extends Observable {

    private static OrderStatusObserver sharedInstance;

    public static OrderStatusObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new OrderStatusObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
