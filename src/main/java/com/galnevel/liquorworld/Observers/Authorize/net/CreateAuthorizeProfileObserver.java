/*
 * Shared Observable made on first use; raiseNotification calls setChanged, without which
 * notifyObservers skips everyone, then passes data to every observer on the raising thread.
 */
package com.galnevel.liquorworld.Observers.Authorize.net;

import java.util.Observable;

public class CreateAuthorizeProfileObserver extends Observable {

    private static CreateAuthorizeProfileObserver sharedInstance;

    public static CreateAuthorizeProfileObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CreateAuthorizeProfileObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
