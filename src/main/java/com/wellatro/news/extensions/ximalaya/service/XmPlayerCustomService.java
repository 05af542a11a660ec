package com.wellatro.news.extensions.ximalaya.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The audio player's service. When the player is powered off (AudioPlayerInList), it is asked to
 * take its notification down and stop.
 */
public class XmPlayerCustomService extends Service {
    public static final String ACTION_CLOSE_NOTIFY = "wellatro.ximalaya.ACTION_CLOSE_NOTIFY";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_CLOSE_NOTIFY.equals(intent.getAction())) {
            stopForeground(true);
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }
}
