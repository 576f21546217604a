/*
 * getSharedInstance creates one Observable while the static field is null and then reuses it;
 * raiseNotification sets changed so registered observers receive data via update.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class PaymentMethodsObserver extends Observable {

    private static PaymentMethodsObserver sharedInstance;

    public static PaymentMethodsObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new PaymentMethodsObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
