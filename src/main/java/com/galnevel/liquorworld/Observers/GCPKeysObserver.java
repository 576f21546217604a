/*
 * Builds its shared Observable on demand and returns it thereafter; raiseNotification sets the
 * changed flag so the following notifyObservers call reaches each registered Observer with data.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class GCPKeysObserver extends Observable {

    private static GCPKeysObserver sharedInstance;

    public static GCPKeysObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new GCPKeysObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
