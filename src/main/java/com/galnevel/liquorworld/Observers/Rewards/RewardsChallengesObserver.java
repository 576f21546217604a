/*
 * Keeps a single lazily built Observable for every caller; raiseNotification marks a change so
 * notifyObservers delivers data to each Observer registered with it, then resets the changed flag.
 */
package com.galnevel.liquorworld.Observers.Rewards;

import java.util.Observable;

public class RewardsChallengesObserver extends Observable {

    private static RewardsChallengesObserver sharedInstance;

    public static RewardsChallengesObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new RewardsChallengesObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
