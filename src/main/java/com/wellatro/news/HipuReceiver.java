package com.wellatro.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The application's broadcast receiver. The alarm that scheduleSendOfflineLogAlarm sets sends the
 * offline report log.
 */
public class HipuReceiver extends BroadcastReceiver {
    public static final String ACTION_SEND_OFFLINE_LOG = "com.jalrelia.wellatro.sendOfflineLog";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_SEND_OFFLINE_LOG.equals(intent.getAction())) {
            HipuApplication.getInstance().sendOffLineLogFileByAlarm();
        }
    }
}
