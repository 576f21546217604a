/*
 * Creates its shared Observable when first asked and reuses it; raiseNotification sets changed so
 * notifyObservers forwards data to each Observer registered on that instance.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class LoyalityObserver extends Observable {

    private static LoyalityObserver sharedInstance;

    public static LoyalityObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new LoyalityObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
