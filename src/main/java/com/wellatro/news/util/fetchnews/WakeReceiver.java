/*
 * Turns each broadcast it receives into a NewsFetchService start, with type "alarm" for the
 * GRAY_WAKE action and "receiver" for any other. Neither type selects the lock screen or push-wake
 * branches, so these starts run only the shared steps.
 */
package com.wellatro.news.util.fetchnews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.util.Log;

public class WakeReceiver extends BroadcastReceiver {

    public static final String TAG = WakeReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            String action = intent.getAction();
            if ("wellatro.intent.action.GRAY_WAKE".equals(action)) {
                Log.i(TAG, "wake !! wake !! ");
                NewsFetchService.startService(context, "alarm");
            } else {
                Log.i(TAG, "action = " + action);
                NewsFetchService.startService(context, "receiver");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
