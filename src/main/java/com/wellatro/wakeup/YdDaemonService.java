package com.wellatro.wakeup;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The daemon service that YdWakeManager starts. Each start tells the wake-up listeners that the
 * app was woken by this service; the system restarts it after it is killed.
 */
public class YdDaemonService extends Service {

    public static final int WAKE_TYPE_DAEMON_SERVICE = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        YdWakeManager.getInstance().onWakeUp(getApplicationContext(), WAKE_TYPE_DAEMON_SERVICE);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
