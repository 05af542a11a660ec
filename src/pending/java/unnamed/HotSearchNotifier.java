/*
 * Keeps a service in the foreground with an ongoing hot-search notification whose content is a
 * custom RemoteViews layout, and takes it out again. getInstance lazily creates one shared
 * instance; startForegroundNotification caches the NotificationManager, builds the notification
 * with a channel on Android O and later, calls startForeground, then stops the service straight
 * away if no layout could be created.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.wellatro.news.push.notification.NotificationChannelFactory;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;

public class HotSearchNotifier {
    public static HotSearchNotifier instance;

    public static HotSearchNotifier getInstance() {
        if (instance == null) {
            // Locks on HotSearchNotificationHelper's class, not this class, before the second null
            // check.
            synchronized (HotSearchNotificationHelper.class) {
                if (instance == null) {
                    instance = new HotSearchNotifier();
                }
            }
        }

        return instance;

    }

    public NotificationManager notificationManager;

    /**
     * Removes the notification and stops the service; any exception from either call is swallowed.
     */
    public void stopForegroundService(Service service) {
        try {
            service.stopForeground(true);
            service.stopSelf();
        } catch (Exception ignored) {
        }
    }

    @SuppressWarnings("deprecation")
    public void startForegroundNotification(Service service) {
        final Context context = service.getApplicationContext();
        NotificationCompat.Builder builder;
        // The manager is looked up once and reused by later calls on the shared instance; without
        // one, nothing is shown.
        if (this.notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (this.notificationManager == null) {
            return;
        }
        NotificationChannel channel;
        String notificationChannelId;
        // May be null; the notification is still posted with it and then torn down at the end.
        RemoteViews remoteViews = HotSearchRemoteViews.create(context);
        Intent backIntent = new Intent(context,
                NavibarHomeActivity.class);
        backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannelId = "wellatro_channel_id_hot_search";
            // Reuses an existing channel with this id, otherwise creates one through
            // NotificationChannelFactory.
            channel = notificationManager != null ? notificationManager.getNotificationChannel(notificationChannelId) : null;
            if (channel == null) {
                channel = NotificationChannelFactory.createChannel(notificationChannelId);
            }
            builder = new NotificationCompat.Builder(context, channel.getId());
            // The second argument is the icon level; sound and vibration are cleared, and the
            // notification is ongoing with no content intent.
            builder.setSmallIcon(R.drawable.icon_status_notification, 9999999)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSound(null)
                    .setVibrate(null)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setChannelId(channel.getId())
                    .setCustomContentView(remoteViews)
                    .setContentIntent(null);
            if (notificationManager != null) {
                // Registers the channel with the system before the notification is posted.
                notificationManager.createNotificationChannel(channel);
            }
            Logger.d("notification_log", "Build.VERSION_CODES.O");
        } else {
            // Below O the channel id is accepted by NotificationCompat but has no effect.
            builder = new NotificationCompat.Builder(context, "wellatro_channel_id_hot_search");
            builder.setSmallIcon(R.drawable.icon_status_notification, 9999999)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setSound(null)
                    .setVibrate(null)
                    .setCustomContentView(remoteViews)
                    .setContentIntent(null);
            Logger.d("notification_log", "low->>Build.VERSION_CODES.O");
        }

        Notification notification = builder.build();
        // Sets FLAG_AUTO_CANCEL on the built notification even though the builder was given
        // setAutoCancel(false).
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Posted with the fixed id 10001, so repeated calls replace the same notification.
        service.startForeground(10001, notification);
        Logger.d("notification_log", "startForeground");
        //通知栏布局是null  则需要取消掉通知栏
        if (remoteViews == null) {
            stopForegroundService(service);
            Logger.d("notification_log", "remoteViews is null , cancel");
        }


    }
}
