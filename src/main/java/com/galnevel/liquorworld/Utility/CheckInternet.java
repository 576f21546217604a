/*
 * Starts ConnectionService to poll connectivity, passing an interval of 1, a ping URL and this
 * activity's class name. It implements the service's callback so it can be told whether the
 * network is reachable, but both callbacks only write a debug log line tagged "Conn".
 */
package com.galnevel.liquorworld.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

public class CheckInternet extends AppCompatActivity implements ConnectionService.ConnectionServiceCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, ConnectionService.class);
        intent.putExtra(ConnectionService.TAG_INTERVAL, 1);
        intent.putExtra(ConnectionService.TAG_URL_PING, "https://www.google.com/");
        intent.putExtra(ConnectionService.TAG_ACTIVITY_NAME, getClass().getName());
        startService(intent);
    }

    @Override
    public void hasInternetConnection() {
        Log.d("Conn","hasInternetConnection");
    }

    @Override
    public void hasNoInternetConnection() {
        Log.d("Conn","hasNoInternetConnection");
    }
}
