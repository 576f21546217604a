/*
 * A single lazily created Observable is shared by all callers; raiseNotification calls setChanged
 * before notifyObservers, so each registered Observer's update method receives data on the calling
 * thread.
 */
package com.galnevel.liquorworld.Observers;

import java.util.Observable;

public class ProductReviewsListObserver extends Observable {

    private static ProductReviewsListObserver sharedInstance;

    public static ProductReviewsListObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ProductReviewsListObserver();
        }
        return sharedInstance;
    }

    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
