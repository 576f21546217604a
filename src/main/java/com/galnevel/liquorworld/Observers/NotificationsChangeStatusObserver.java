/*
 * Keeps one shared Observable created on demand; raiseNotification sets the changed flag, which
 * notifyObservers requires and resets, so each registered Observer receives data through update.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class NotificationsChangeStatusObserver extends Observable {

    private static NotificationsChangeStatusObserver sharedInstance;

    public static NotificationsChangeStatusObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new NotificationsChangeStatusObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
