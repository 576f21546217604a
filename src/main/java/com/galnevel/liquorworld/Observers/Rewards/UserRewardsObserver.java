/*
 * One lazily built Observable serves all callers; raiseNotification marks it changed before
 * notifyObservers, so each registered Observer receives data through update on the calling thread.
 */
package com.galnevel.liquorworld.Observers.Rewards;

import java.util.Observable;

public class UserRewardsObserver extends Observable {

    private static UserRewardsObserver sharedInstance;

    public static UserRewardsObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new UserRewardsObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
