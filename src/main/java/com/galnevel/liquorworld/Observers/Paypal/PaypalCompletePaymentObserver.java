/*
 * Returns a single lazily built Observable to all callers; raiseNotification calls setChanged
 * first, because notifyObservers delivers nothing while the flag is clear, then forwards data to
 * observers.
 */
package com.galnevel.liquorworld.Observers.Paypal;

import java.util.Observable;

public class PaypalCompletePaymentObserver extends Observable {

    private static PaypalCompletePaymentObserver sharedInstance;

    public static PaypalCompletePaymentObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new PaypalCompletePaymentObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
