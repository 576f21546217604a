/*
 * Keeps one lazily built Observable for all callers; raiseNotification flags a change because
 * notifyObservers only sends to registered observers when the flag is set, then passes data.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class ProfileGetDetailObserver extends Observable {

    private static ProfileGetDetailObserver sharedInstance;

    public static ProfileGetDetailObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ProfileGetDetailObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
