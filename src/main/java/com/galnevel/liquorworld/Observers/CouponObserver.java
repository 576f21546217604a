/*
 * Lazily creates a single shared Observable; raiseNotification must call setChanged first, because
 * notifyObservers sends nothing to registered observers while the changed flag is clear.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class CouponObserver extends Observable {

    private static CouponObserver sharedInstance;

    public static CouponObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CouponObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
