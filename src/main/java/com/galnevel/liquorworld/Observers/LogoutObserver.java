/*
 * A single lazily created Observable serves all callers; raiseNotification calls setChanged before
 * notifyObservers, since without it registered observers would receive no data at all.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class LogoutObserver extends Observable {

    private static LogoutObserver sharedInstance;

    public static LogoutObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new LogoutObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
