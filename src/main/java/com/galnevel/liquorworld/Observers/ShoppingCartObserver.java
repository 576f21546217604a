/*
 * Keeps a single Observable created on the first request; raiseNotification calls setChanged
 * because notifyObservers delivers nothing while unchanged, then sends data to each registered
 * Observer.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class ShoppingCartObserver extends Observable {

    private static ShoppingCartObserver sharedInstance;

    public static ShoppingCartObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ShoppingCartObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
