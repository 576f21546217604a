/*
 * Shared Observable built on first use by getSharedInstance; raiseNotification must call
 * setChanged before notifyObservers, or no observer hears anything, and delivery happens on the
 * calling thread.
 */
package com.galnevel.liquorworld.Observers.Authorize.net;

import java.util.Observable;

public class AuthorizePaymentTransactionObserver extends Observable {

    private static AuthorizePaymentTransactionObserver sharedInstance;

    public static AuthorizePaymentTransactionObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AuthorizePaymentTransactionObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
