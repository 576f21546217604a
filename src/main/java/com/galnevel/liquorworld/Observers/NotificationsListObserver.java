/*
 * One static Observable is built when the field is null and returned from then on;
 * raiseNotification marks changed and delivers data to every registered Observer synchronously.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class NotificationsListObserver extends Observable {

    private static NotificationsListObserver sharedInstance;

    public static NotificationsListObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new NotificationsListObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
