/*
 * getSharedInstance creates the shared Observable only when the static field is still null;
 * raiseNotification flags a change and forwards data to all registered observers.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class InviteFriendsObserver extends Observable {

    private static InviteFriendsObserver sharedInstance;

    public static InviteFriendsObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new InviteFriendsObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
