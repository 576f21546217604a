/*
 * Holds one shared Observable built on the first call; raiseNotification sets the changed flag so
 * that notifyObservers sends data to each registered Observer on the calling thread.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class UploadPicObserver extends Observable {

    private static UploadPicObserver sharedInstance;

    public static UploadPicObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new UploadPicObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
