/*
 * One shared Observable is created on demand; raiseNotification flags the change so the following
 * notifyObservers call reaches each registered Observer, passing data as its argument.
 */
package com.galnevel.liquorworld.Observers.Paypal;

import java.util.Observable;

public class PaypalPaymentObserver extends Observable {

    private static PaypalPaymentObserver sharedInstance;

    public static PaypalPaymentObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new PaypalPaymentObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
