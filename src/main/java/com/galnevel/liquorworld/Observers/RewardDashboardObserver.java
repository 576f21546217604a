/*
 * Holds one shared Observable created when the static field is null; raiseNotification sets the
 * changed flag so every registered Observer receives data through its update method.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class RewardDashboardObserver extends Observable {

    private static RewardDashboardObserver sharedInstance;

    public static RewardDashboardObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new RewardDashboardObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
