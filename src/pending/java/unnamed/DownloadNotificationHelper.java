/*
 * Shows an APK download in one notification with id 26761, through a lazily created singleton.
 * getInstance stores the application context and builds a static NotificationCompat builder on the
 * "wellatro_2" channel. The other methods reuse that builder, and each notify call replaces the
 * previous content. showNotification starts the notification, updateProgress advances it, and
 * showDownloadComplete either posts an install notification or hands the file straight to
 * HipuService.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.wellatro.news.HipuService;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.util.ContextUtil;

public class DownloadNotificationHelper {
    public static DownloadNotificationHelper instance;
    public static Context context;
    public static Notification notification;
    public static NotificationManager notificationManager;
    public static NotificationCompat.Builder builder;
    /**
     * The last percentage shown; updateProgress compares against it, and the show methods reset it
     * to 0.
     */
    public int progress;

    public static void initBuilder() {
        notificationManager = (NotificationManager) ContextUtil.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is initialised before the builder names it.
        YdPushUtil.initNotificationChannel(ContextUtil.getContext());
        builder = new NotificationCompat.Builder(ContextUtil.getContext(), "wellatro_2");
        builder.setContentTitle(ContextUtil.getContext().getString(2131887290))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(2131233750);
    }

    public static DownloadNotificationHelper getInstance() {
        if (instance == null) {
            // The check is repeated inside the lock so that two threads entering together build
            // only one instance and one builder.
            synchronized (DownloadNotificationHelper.class) {
                if (instance == null) {
                    instance = new DownloadNotificationHelper();
                    context = ContextUtil.getContext();
                    initBuilder();
                }
            }
        }

        return instance;
    }

    public void cancelNotification() {
        // Only a notification built by one of the show methods is cancelled; progress updates
        // alone never set this field.
        if (notification != null) {
            notificationManager.cancel(26761);
            notification = null;
        }
    }

    public void showNotification() {
        Intent intent = new Intent(context, HipuService.class);
        intent.putExtra("service_type", 170);


        builder.setContentTitle(ContextUtil.getContext().getString(2131887290));
        builder.setContentText(ContextUtil.getContext().getString(2131887288));
        // A zero maximum with indeterminate false hides any progress bar left by an earlier
        // download.
        builder.setProgress(0, 0, false);
        // Tapping starts HipuService with service type 170, and FLAG_ONE_SHOT lets that intent
        // fire once.
        builder.setContentIntent(PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        builder.setAutoCancel(true);

        notification = builder.build();
        notificationManager.notify(26761, notification);

        progress = 0;
    }

    public void showDownloadComplete(String filePath) {
        // context is only set by getInstance, so before that this method does nothing.
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, HipuService.class);
        intent.putExtra("file_path", filePath);
        intent.putExtra("service_type", 160);

        // In the background, the user gets a tappable notification that passes the file path to
        // HipuService with type 160. In the foreground, the notification is removed and the
        // service is started at once with the same intent.
        if (AppLifecycleTracker2.getInstance().isInBackground()) {
            builder.setContentTitle("下载完成，点击安装");
            builder.setOngoing(false);
            builder.setContentText("");
            builder.setProgress(0, 0, false);
            builder.setContentIntent(PendingIntent.getService(context, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            builder.setAutoCancel(true);

            notification = builder.build();
            notificationManager.notify(26761, notification);
        } else {
            notificationManager.cancel(26761);
            HipuService.launchService(context, intent);
        }

        progress = 0;
    }

    public void updateProgress(int total) {
        // The input is divided by 100, so 5000 becomes 50.
        int percent = total / 100;
        // Updates happen only when the value rises by more than 1. For example, after showing 10,
        // a value of 11 is skipped and 12 is shown.
        if (percent - progress > 1) {
            progress = percent;
            builder.setProgress(100, percent, false);
            builder.setOngoing(true);
            builder.setContentTitle(ContextUtil.getContext().getString(2131887290));
            builder.setContentText(ContextUtil.getContext().getString(2131887289, percent, "%"));
            notificationManager.notify(26761, builder.build());
        }
    }

}
