/*
 * Shows download status in one notification with a fixed id, built from one shared builder.
 * getInstance creates the singleton lazily, and on its first call it captures the app context,
 * looks up the NotificationManager and sets up the builder, so the other methods must be reached
 * through it. showStart posts a notification with no bar and updateProgress replaces it with a
 * percentage. showOngoing and startServiceWithFile both give the file path to HipuService, either
 * when the notification is tapped or by launching it directly. All fields except progress are
 * static and shared.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.wellatro.news.HipuService;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.util.ContextUtil;

public class DownloadNotifier {

    public static NotificationManager notificationManager;
    public static NotificationCompat.Builder builder;
    public static Notification notification;
    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a reference
     * before the constructor and static setup have finished.
     */
    public static volatile DownloadNotifier instance;
    public static Context appContext;
    public int progress;

    public static void initBuilder() {
        notificationManager = (NotificationManager) ContextUtil.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        YdPushUtil.initNotificationChannelSilent(ContextUtil.getContext());
        builder = new NotificationCompat.Builder(ContextUtil.getContext(), "wellatro_2");
        builder.setContentTitle(ContextUtil.getContext().getString(R.string.download_status_start)).setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.notification_small_icon);
    }

    public static DownloadNotifier getInstance() {
        if (instance == null) {
            synchronized (DownloadNotifier.class) {
                if (instance == null) {
                    appContext = ContextUtil.getContext();
                    initBuilder();
                    instance = new DownloadNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * Acts only when the static notification field is set, which only showOngoing does. showStart
     * posts through a local variable, so its notification is not cancelled here.
     */
    public void cancelNotification() {
        if (notification != null) {
            notificationManager.cancel(26760);
            notification = null;
        }
    }

    public void showStart() {
        Intent updateIntent = new Intent(appContext, HipuService.class);
        updateIntent.putExtra("service_type", 150);
        builder.setContentTitle(ContextUtil.getContext().getString(R.string.download_status_start));//设置下载title
        builder.setContentText(ContextUtil.getContext().getString(R.string.download_status_please_wait_text));//设置下载Text
        builder.setProgress(0, 0, false); //开始下载，这里没有进度显示
        // PendingIntents match on the intent's component, not its extras. With request code 0 and
        // FLAG_UPDATE_CURRENT, each call therefore replaces the extras of the same service
        // PendingIntent, and FLAG_ONE_SHOT lets it fire once.
        builder.setContentIntent(PendingIntent.getService(appContext, 0, updateIntent, PendingIntent.FLAG_ONE_SHOT
                | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setAutoCancel(true);

        Notification notification = builder.build();
        notificationManager.notify(26760, notification);
        // Resets the counter so the step check in updateProgress starts from zero for the new
        // download.
        progress = 0;
    }

    public void showOngoing(String downloadPath) {
        cancelNotification();
        if (appContext == null)
            return;
        Intent updateIntent = new Intent(appContext, HipuService.class);
        updateIntent.putExtra("file_path", downloadPath);
        updateIntent.putExtra("service_type", 140);

        builder.setContentTitle(appContext.getResources().getString(R.string.app_titlebar_name)).setSmallIcon(R.drawable.notification_small_icon).setContentText(appContext.getResources().getString(R.string.download_status_ongoing)).setContentIntent(PendingIntent.getService(appContext, 0, updateIntent, PendingIntent.FLAG_ONE_SHOT
                | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)).setOngoing(true).setAutoCancel(true);
        // Builds with getNotification below API 16 and with build on newer releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.getNotification();
        } else {
            notification = builder.build();
        }
        notificationManager.notify(26760, notification);
    }

    public void startServiceWithFile(String downloadPath) {
        if (appContext == null)
            return;
        Intent updateIntent = new Intent(appContext, HipuService.class);
        updateIntent.putExtra("file_path", downloadPath);
        updateIntent.putExtra("service_type", 140);
        notificationManager.cancel(26760);

        HipuService.launchService(appContext, updateIntent);
        progress = 0;
    }

    public void updateProgress(int aProgress) {
        // Divides the raw value by 100 before it is shown as a percentage, so 4250 becomes 42.
        int tempProgress = aProgress / 100;
        // Redraws only when the value is at least 2 above the last shown one. From 40, a value of
        // 41 is skipped and 42 posts. Values that go down never post.
        if (tempProgress - progress > 1) {
            progress = tempProgress;
            builder.setProgress(100, progress, false);

            builder.setOngoing(true);
            builder.setContentTitle(ContextUtil.getContext().getString(R.string.download_status_start));
            builder.setContentText(ContextUtil.getContext().getString(R.string.download_status_progress, progress, "%"));

            notificationManager.notify(26760, builder.build());
        }
    }
}
