/*
 * Holds one shared Observable created on demand; raiseNotification sets changed so that
 * notifyObservers calls update with data on each Observer registered with the instance, then
 * clears the flag.
 */
package com.galnevel.liquorworld.Observers.Rewards;

import java.util.Observable;

public class RewardsProductsListObserver extends Observable {

    private static RewardsProductsListObserver sharedInstance;

    public static RewardsProductsListObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new RewardsProductsListObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
