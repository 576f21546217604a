/*
 * Builds a single Observable on the first getSharedInstance call and reuses it; raiseNotification
 * sets changed, then notifyObservers passes data to each registered Observer and clears the flag.
 */
package com.galnevel.liquorworld.Observers.Rewards;

import java.util.Observable;

public class EnterReferralCodeObServer extends Observable {

    private static EnterReferralCodeObServer sharedInstance;

    public static EnterReferralCodeObServer getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new EnterReferralCodeObServer();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
