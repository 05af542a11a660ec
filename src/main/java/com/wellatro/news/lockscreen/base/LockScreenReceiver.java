package com.wellatro.news.lockscreen.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.lockscreen.LockScreenActivity;

/**
 * Registered by LockScreenManager for screen off, screen on and user present. When the screen goes
 * off and the lock screen news is enabled, the lock screen page is started, so that it stands in
 * front when the screen comes on again.
 */
public class LockScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            return;
        }
        if (LockScreenManager.getInstance().lockScreenEnable()) {
            LockScreenActivity.launchActivity(context);
        }
    }
}
