/*
 * Keeps one shared Observable for listeners to register on; raiseNotification calls setChanged and
 * then notifyObservers, which ignores calls unless changed is set, delivering data.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class ForgotPasswordObserver extends Observable {

    private static ForgotPasswordObserver sharedInstance;

    public static ForgotPasswordObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ForgotPasswordObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
