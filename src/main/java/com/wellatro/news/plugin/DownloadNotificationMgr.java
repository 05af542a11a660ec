/*
 * Keeps one notification, id 26760, that reflects a file download. update shows progress, failed
 * shows an error notice whose tap starts HipuService with type 150, and success removes the notice
 * and starts HipuService with the file path and type 140. showInstallNotification posts a tappable
 * notice with that same path intent. The manager, builder and context are static and are set up
 * only inside getInstance, so getInstance must run before any other method.
 */
package com.wellatro.news.plugin;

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

public class DownloadNotificationMgr {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile DownloadNotificationMgr mgr;
    public static NotificationManager manager;
    public static Notification notification;
    public static NotificationCompat.Builder builder;
    public static Context mContext;
    /**
     * The last percentage posted. It is reset to 0 after success or failure so the next download
     * starts fresh.
     */
    public int lastProgressNumber;

    public static void buildNotification() {
        manager = (NotificationManager) ContextUtil.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is initialised before the builder refers to channel "wellatro_2".
        YdPushUtil.initNotificationChannelSilent(ContextUtil.getContext());
        builder = new NotificationCompat.Builder(ContextUtil.getContext(), "wellatro_2");
        builder.setContentTitle(ContextUtil.getContext().getString(2131887297))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(2131233900);
    }

    /**
     * The first call stores the app context and creates the builder on channel "wellatro_2"; later
     * calls reuse them.
     */
    public static DownloadNotificationMgr getInstance() {
        if (mgr == null) {
            synchronized (DownloadNotificationMgr.class) {
                if (mgr == null) {
                    mContext = ContextUtil.getContext();
                    buildNotification();
                    mgr = new DownloadNotificationMgr();
                }
            }
        }
        return mgr;
    }

    public void update(int progress) {
        // progress is divided by 100, and a notice is posted only when the result is more than 1
        // above the last posted value. Starting from 0, progress 150 gives 1 and is skipped, while
        // 200 gives 2 and is posted. After 50, a result of 51 is skipped and 52 is posted.
        int per = progress / 100;
        if (per - lastProgressNumber > 1) {
            lastProgressNumber = per;
            builder.setProgress(100, per, false);
            builder.setOngoing(true);
            builder.setContentTitle(ContextUtil.getContext().getString(2131887297));
            builder.setContentText(ContextUtil.getContext().getString(2131887296, per, "%"));
            manager.notify(26760, builder.build());
        }
    }

    public void success(String filePath) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, HipuService.class);
        intent.putExtra("file_path", filePath);
        intent.putExtra("service_type", 140);
        // The progress notice is removed before the service takes over the file.
        manager.cancel(26760);
        HipuService.launchService(mContext, intent);
        lastProgressNumber = 0; //恢复进度
    }

    public void failed() {
        Intent intent = new Intent(mContext, HipuService.class);
        intent.putExtra("service_type", 150);
        builder.setContentTitle(ContextUtil.getContext().getString(2131887297));
        builder.setContentText(ContextUtil.getContext().getString(2131887295));
        builder.setProgress(0, 0, false);
        builder.setContentIntent(PendingIntent.getService(mContext, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setAutoCancel(true);
        notification = builder.build();
        manager.notify(26760, notification);
        lastProgressNumber = 0; //恢复进度
    }

    public void showInstallNotification(String filePath) {
        // Clears the previous notice first, but only if notification was set by failed or an
        // earlier call.
        cancelInstallNotification();
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, HipuService.class);
        intent.putExtra("file_path", filePath);
        intent.putExtra("service_type", 140);
        builder.setContentTitle(mContext.getResources().getString(2131886575))
                .setSmallIcon(2131233900)
                .setContentText(mContext.getResources().getString(2131887294))
                .setContentIntent(PendingIntent
                        .getService(mContext, 0, intent,
                                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .setOngoing(true)
                .setAutoCancel(true);
        // Before API 16 the builder's older getNotification method is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.getNotification();
        } else {
            notification = builder.build();
        }
        manager.notify(26760, notification);
    }

    public void cancelInstallNotification() {
        // Only notices posted by failed or showInstallNotification set this field, so nothing is
        // cancelled otherwise.
        if (notification != null) {
            manager.cancel(26760);
            notification = null;
        }
    }
}
