/*
 * Shows a "No Connetion" toast for every broadcast it receives without inspecting the intent, so
 * which events trigger it depends only on how the receiver is registered.
 */
package com.galnevel.liquorworld.Utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InternerBraodCastReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Utility.showToast("No Connetion",context);

    }
}
