/*
 * A single Observable is lazily created and shared; raiseNotification marks it changed before
 * notifyObservers so data is delivered to each Observer registered on the instance.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class PaymentInsertObserver extends Observable {

    private static PaymentInsertObserver sharedInstance;

    public static PaymentInsertObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new PaymentInsertObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
