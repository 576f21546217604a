/*
 * Shared Observable created on first use; raiseNotification calls setChanged first, since
 * notifyObservers does nothing otherwise, then passes data to every observer on the calling
 * thread.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class AddressListObserver extends Observable {

    private static AddressListObserver sharedInstance;

    public static AddressListObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AddressListObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
