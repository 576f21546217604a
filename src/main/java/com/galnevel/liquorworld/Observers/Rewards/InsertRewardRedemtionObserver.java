/*
 * getSharedInstance returns one Observable, creating it only while the field is null;
 * raiseNotification calls setChanged because notifyObservers skips delivery otherwise, then sends
 * data to registered observers.
 */
package com.galnevel.liquorworld.Observers.Rewards;

import java.util.Observable;

public class InsertRewardRedemtionObserver extends Observable {

    private static InsertRewardRedemtionObserver sharedInstance;

    public static InsertRewardRedemtionObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new InsertRewardRedemtionObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
