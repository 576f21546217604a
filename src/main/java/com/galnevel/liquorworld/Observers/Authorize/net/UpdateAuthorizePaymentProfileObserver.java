/*
 * Shared Observable built on first request; raiseNotification needs setChanged before
 * notifyObservers, or nothing is delivered, and it hands data to every observer on the calling
 * thread.
 */
package com.galnevel.liquorworld.Observers.Authorize.net;

import java.util.Observable;

public class UpdateAuthorizePaymentProfileObserver extends Observable {

    private static UpdateAuthorizePaymentProfileObserver sharedInstance;

    public static UpdateAuthorizePaymentProfileObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new UpdateAuthorizePaymentProfileObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
