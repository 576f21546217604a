/*
 * Returns a single Observable built when the static field is null; raiseNotification flags a
 * change, without which notifyObservers would do nothing, and then passes data to registered
 * observers.
 */
package com.galnevel.liquorworld.Observers.Rewards;

import java.util.Observable;

public class RewardsLeaderBoardObserver extends Observable {

    private static RewardsLeaderBoardObserver sharedInstance;

    public static RewardsLeaderBoardObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new RewardsLeaderBoardObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
