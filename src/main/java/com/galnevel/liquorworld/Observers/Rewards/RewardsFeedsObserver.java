/*
 * Creates the shared Observable when first requested and reuses it; raiseNotification sets the
 * changed flag, which notifyObservers requires, so data reaches every registered Observer.
 */
package com.galnevel.liquorworld.Observers.Rewards;

import java.util.Observable;

public class RewardsFeedsObserver extends Observable {

    private static RewardsFeedsObserver sharedInstance;

    public static RewardsFeedsObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new RewardsFeedsObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
