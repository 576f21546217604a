/*
 * Shared Observable created lazily by getSharedInstance; raiseNotification marks a change and
 * notifies each registered observer with data, synchronously on the thread that called it.
 */
package com.galnevel.liquorworld.Observers.Authorize.net;

import java.util.Observable;

public class DeletePaymentProfileObserver extends Observable {

    private static DeletePaymentProfileObserver sharedInstance;

    public static DeletePaymentProfileObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new DeletePaymentProfileObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
