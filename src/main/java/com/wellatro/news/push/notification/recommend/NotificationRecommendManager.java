/*
 * Builds the ongoing custom-view notification for recommendations and puts the calling service in
 * the foreground with it. open fetches the NotificationManager once and builds the RemoteViews
 * through RemoteViewsFactory. On Android O and later it uses a registered channel; on earlier
 * versions it uses a plain builder. It then calls startForeground with id 10001. If the views came
 * back null, the notification is still posted, and cancel then stops the foreground state and the
 * service. One shared instance comes from getInstance.
 */
package com.wellatro.news.push.notification.recommend;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.wellatro.news.R;
import com.wellatro.news.push.notification.NotificationChannelFactory;
import com.wellatro.news.push.notification.RemoteViewsFactory;
import com.wellatro.news.push.notification.fetchPush.NotificationFetchPushManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.LogUtils;

public class NotificationRecommendManager {
    /**
     * Shared instance returned by getInstance, created on the first call.
     */
    public static NotificationRecommendManager hotSearch;

    private static final String NOTIFICATION_CHANNEL_ID = "wellatro_channel_id_hot_search";

    /**
     * Looked up on the first open and reused by later calls.
     */
    public NotificationManager notificationManager;

    public static NotificationRecommendManager getInstance() {
        if (hotSearch == null) {
            // Double-checked creation; the lock is the NotificationFetchPushManager class object,
            // not this class.
            synchronized (NotificationFetchPushManager.class) {
                if (hotSearch == null) {
                    hotSearch = new NotificationRecommendManager();
                }
            }
        }
        return hotSearch;
    }

    public void open(Service service) {
        Context context = service.getApplicationContext();
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager == null) {
            return;
        }

        RemoteViews remoteViews = RemoteViewsFactory.buildRecommendView(context);

        Notification notification;
        NotificationCompat.Builder notificationBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Reuses the channel if the system already has it; otherwise a new default channel is
            // built, which is registered below before the notification is posted.
            NotificationChannel nc = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
            if (nc == null) {
                nc = NotificationChannelFactory.buildDefaultChannel(NOTIFICATION_CHANNEL_ID);
            }

            notificationBuilder = new NotificationCompat.Builder(context, nc.getId());

            Intent intent = new Intent(context, NavibarHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // setOngoing(true) keeps the notification from being swiped away, and the null content
            // intent means tapping its body launches nothing by itself.
            notificationBuilder
                    .setSmallIcon(R.drawable.notification_logo, 9999999)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSound(null)
                    .setVibrate(null)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setChannelId(nc.getId())
                    .setCustomContentView(remoteViews)
                    .setContentIntent(null);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(nc);
            }

            LogUtils.d("notification_log", "Build.VERSION_CODES.O");

        } else {

            // Before O the system ignores the channel id; the string only fills the builder's
            // constructor argument.
            notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

            Intent intent = new Intent(context, NavibarHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notificationBuilder
                    .setSmallIcon(R.drawable.notification_logo, 9999999)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setSound(null)
                    .setVibrate(null)
                    .setCustomContentView(remoteViews)
                    .setContentIntent(null);

            LogUtils.d("notification_log", "low->>Build.VERSION_CODES.O");

        }

        notification = notificationBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Runs before the null check, so with null views the notification is briefly shown in the
        // foreground and then removed by cancel.
        service.startForeground(10001, notification);
        LogUtils.d("notification_log", "startForeground");

        if (remoteViews == null){
            cancel(service);
            LogUtils.d("notification_log", "remoteViews is null , cancel");
        }

    }

    /**
     * stopForeground(true) also removes the notification, then the service stops itself; any
     * exception is swallowed, so callers need no handling.
     */
    public void cancel(Service service) {
        try {
            service.stopForeground(true);
            service.stopSelf();
        } catch (Exception ignored) {
        }
    }

}
