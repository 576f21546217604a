/*
 * Shares one lazily created Observable; raiseNotification flags a change so that the following
 * notifyObservers call delivers data to each Observer registered, running their update methods
 * synchronously.
 */
package com.galnevel.liquorworld.Observers.Rewards;

import java.util.Observable;

public class GetReferralCodeObserver extends Observable {

    private static GetReferralCodeObserver sharedInstance;

    public static GetReferralCodeObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new GetReferralCodeObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
