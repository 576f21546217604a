/*
 * Shared Observable built on first request; raiseNotification flags a change, then delivers data
 * to every registered observer on the thread that called it.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class CartPriceCheckObserver extends Observable {

    private static CartPriceCheckObserver sharedInstance;

    public static CartPriceCheckObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CartPriceCheckObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
