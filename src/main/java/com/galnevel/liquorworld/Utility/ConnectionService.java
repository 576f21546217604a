/*
 * Runs a repeating reachability check inside a started service. Each onStartCommand reads the
 * interval, ping URL and screen class name from the intent, replaces any running scheduler with a
 * new single-thread one, and schedules a check at once and then after each interval. The check
 * runs on the scheduler thread. report moves the result to the main thread through mainHandler
 * before it calls the front activity, so callbacks arrive on the UI thread. onDestroy stops the
 * scheduler, and the service cannot be bound.
 */
package com.galnevel.liquorworld.Utility;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.galnevel.liquorworld.Application.DBottlecapp;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Checks the internet connection every TAG_INTERVAL minutes by requesting TAG_URL_PING, and tells
 * the screen named by TAG_ACTIVITY_NAME (a ConnectionServiceCallback) the outcome, when that screen
 * is the one in front.
 */
public class ConnectionService extends Service {

    public static final String TAG_INTERVAL = "interval";
    public static final String TAG_URL_PING = "url_ping";
    public static final String TAG_ACTIVITY_NAME = "activity_name";

    private static final String TAG = "ConnectionService";
    private static final int PING_TIMEOUT_MS = 10000;

    public interface ConnectionServiceCallback {
        void hasInternetConnection();

        void hasNoInternetConnection();
    }

    private ScheduledExecutorService scheduler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * These defaults hold until a start intent sets them. A null intent keeps the previous values.
     * While urlPing is still empty, the URL constructor throws, so each check reports no
     * connection.
     */
    private int interval = 1;
    private String urlPing = "";
    private String activityName = "";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A zero or negative interval becomes 1 minute; scheduleWithFixedDelay throws
            // IllegalArgumentException for a delay of 0 or less.
            interval = Math.max(1, intent.getIntExtra(TAG_INTERVAL, 1));
            urlPing = intent.getStringExtra(TAG_URL_PING) == null ? "" : intent.getStringExtra(TAG_URL_PING);
            activityName = intent.getStringExtra(TAG_ACTIVITY_NAME) == null ? "" : intent.getStringExtra(TAG_ACTIVITY_NAME);
        }
        // A repeated start replaces the schedule instead of adding a second one. Calling
        // startService again with new extras restarts the checks at delay 0 with the new settings.
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // With a fixed delay, the next check starts interval minutes after the previous one ends.
        // A slow ping, with up to two 10-second timeouts, shifts the schedule and never overlaps
        // the next check.
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                report(isInternetReachable());
            }
        }, 0, interval, TimeUnit.MINUTES);
        return START_STICKY;
    }

    private boolean isInternetReachable() {
        // With no active network, no request is sent.
        if (!Utility.isNetworkConnected(this)) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urlPing).openConnection();
            connection.setConnectTimeout(PING_TIMEOUT_MS);
            connection.setReadTimeout(PING_TIMEOUT_MS);
            connection.setUseCaches(false);
            int code = connection.getResponseCode();
            // Any HTTP status below 500 counts as reachable because the server answered. Example:
            // 404 gives true and 503 gives false. A reply that is not valid HTTP gives -1, which
            // fails the > 0 test.
            return code > 0 && code < 500;
        } catch (Exception e) {
            Log.d(TAG, "ping " + urlPing + ": " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void report(final boolean connected) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only the front activity whose class name equals activityName is called. If the
                // user has moved to another screen, the result is dropped, not kept.
                Activity activity = DBottlecapp.getCurrentActivity();
                if (activity instanceof ConnectionServiceCallback
                        && activity.getClass().getName().equals(activityName)) {
                    if (connected) {
                        ((ConnectionServiceCallback) activity).hasInternetConnection();
                    } else {
                        ((ConnectionServiceCallback) activity).hasNoInternetConnection();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
