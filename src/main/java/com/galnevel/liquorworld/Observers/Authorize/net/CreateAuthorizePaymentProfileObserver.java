/*
 * Shared Observable created the first time it is asked for; raiseNotification flags a change so
 * notifyObservers will run, then hands data to each observer on the caller's thread.
 */
package com.galnevel.liquorworld.Observers.Authorize.net;

import java.util.Observable;

public class CreateAuthorizePaymentProfileObserver extends Observable {

    private static CreateAuthorizePaymentProfileObserver sharedInstance;

    public static CreateAuthorizePaymentProfileObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CreateAuthorizePaymentProfileObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
