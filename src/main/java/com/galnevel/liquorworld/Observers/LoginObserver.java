/*
 * Returns the same Observable every time after creating it once; raiseNotification marks a change
 * so notifyObservers delivers data to every registered Observer synchronously.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class LoginObserver extends Observable {

    private static LoginObserver sharedInstance;

    public static LoginObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new LoginObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
