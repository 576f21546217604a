/*
 * getSharedInstance returns one Observable, built on demand; raiseNotification sets changed so
 * notifyObservers delivers data synchronously to each Observer registered with that instance.
 */
package com.galnevel.liquorworld.Observers.Vantiv;

import java.util.Observable;

public class VantivAuthorizeObserver extends Observable {

    private static VantivAuthorizeObserver sharedInstance;

    public static VantivAuthorizeObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new VantivAuthorizeObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
