/*
 * Holds one shared Observable built on demand; raiseNotification sets the changed flag, then
 * notifyObservers calls update with data on each registered Observer and clears the flag.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class InviteObserver extends Observable {

    private static InviteObserver sharedInstance;

    public static InviteObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new InviteObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
