/*
 * getSharedInstance lazily creates one Observable shared by all callers; raiseNotification calls
 * setChanged and notifyObservers in that order, delivering data to each registered Observer
 * synchronously.
 */
package com.galnevel.liquorworld.Observers.Rewards;

import java.util.Observable;

public class RewardsHistoryObserver extends Observable {

    private static RewardsHistoryObserver sharedInstance;

    public static RewardsHistoryObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new RewardsHistoryObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
