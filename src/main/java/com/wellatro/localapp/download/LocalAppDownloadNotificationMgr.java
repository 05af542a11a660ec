/*
 * Shows the local-app download in one system notification with a fixed id, so progress, finish and
 * failure each replace the last one. The builder, manager and context are static and set up once
 * by getInstance, and every instance method draws on them. update throttles progress redraws.
 * success either offers a tap-to-install notice when the app is in the background or hands the
 * file straight to HipuService, and failed posts a notice whose tap also starts that service; both
 * reset the progress counter for the next run.
 */
package com.wellatro.localapp.download;

import com.jalrelia.wellatro.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.wellatro.news.HipuService;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;

public class LocalAppDownloadNotificationMgr {
    /**
     * The one notification id used by every post and cancel here.
     */
    private static final int NOTIFY_FLAG = 26761;
    public static NotificationCompat.Builder builder;
    /**
     * Set only by success in its background branch and by failed; update never sets it, so
     * cancelInstallNotification leaves a progress-only notice in place.
     */
    public static Notification notification;
    public static NotificationManager manager;
    public static Context mContext;
    public static LocalAppDownloadNotificationMgr mgr;
    /**
     * Last value posted by update; starts at 0 and is reset to 0 by success and failed.
     */
    public int lastProgressNumber;

    /**
     * The channel is set up before the builder is created with the "wellatro_2" channel id.
     */
    public static void buildNotification() {
        manager = (NotificationManager) ContextUtil.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        YdPushUtil.initNotificationChannelSilent(ContextUtil.getContext());
        builder = new NotificationCompat.Builder(ContextUtil.getContext(), "wellatro_2");
        builder.setContentTitle(ContextUtil.getContext().getString(R.string.local_recommend_app))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_notification_small_56);
    }

    /**
     * The statics the other methods use are filled only on the first call here, so instances must
     * be obtained through getInstance.
     */
    public static LocalAppDownloadNotificationMgr getInstance() {
        if (mgr == null) {
            synchronized (LocalAppDownloadNotificationMgr.class) {
                if (mgr == null) {
                    mgr = new LocalAppDownloadNotificationMgr();
                    mContext = ContextUtil.getContext();
                    buildNotification();
                }
            }
        }
        return mgr;
    }

    public void update(int progress) {
        // The input is divided by 100, and a redraw happens only when the result exceeds the last
        // posted value by 2 or more; e.g. with last 0, 150 gives 1 and is skipped, while 250 gives
        // 2 and is posted.
        int newNum = progress / 100;
        if (newNum - lastProgressNumber > 1) {
            lastProgressNumber = newNum;
            builder.setProgress(100, newNum, false);
            builder.setOngoing(true);
            builder.setContentTitle(ContextUtil.getContext().getString(R.string.local_recommend_app));
            builder.setContentText(ContextUtil.getContext().getString(R.string.local_download_app_progress_pattern,
                    newNum, "%"));
            manager.notify(NOTIFY_FLAG, builder.build());
        }
    }

    public void success(String filePath) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, HipuService.class);
        intent.putExtra("file_path", filePath);
        intent.putExtra("service_type", 160);
        // In the background the user must tap the notice to install; in the foreground any notice
        // is removed and the service is started at once.
        if (AppStateObservable.getInstance().isBackground()) {
            builder.setContentTitle("下载完成，点击安装");
            builder.setOngoing(false);
            builder.setContentText("");
            builder.setProgress(0, 0, false);
            // Newer Android releases require a mutability flag; FLAG_UPDATE_CURRENT replaces the
            // extras of an earlier PendingIntent with the same request code.
            builder.setContentIntent(PendingIntent.getService(mContext, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            builder.setAutoCancel(true);

            notification = builder.build();
            manager.notify(NOTIFY_FLAG, notification);
        } else {
            manager.cancel(NOTIFY_FLAG);
            HipuService.launchService(mContext, intent);
        }
        lastProgressNumber = 0;
    }

    public void failed() {
        // The tap action starts HipuService with service type 170 and no file path.
        Intent intent = new Intent(mContext, HipuService.class);
        intent.putExtra("service_type", 170);
        builder.setContentTitle(ContextUtil.getContext().getString(R.string.local_recommend_app));
        builder.setContentText(ContextUtil.getContext().getString(R.string.local_recommend_app_failed_pattern));
        builder.setProgress(0, 0, false);
        builder.setContentIntent(PendingIntent.getService(mContext, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        builder.setAutoCancel(true);

        notification = builder.build();
        manager.notify(NOTIFY_FLAG, notification);
        lastProgressNumber = 0;
    }

    /**
     * Called when a download starts, so a leftover finish or failure notice does not sit beside
     * the new progress.
     */
    public void cancelInstallNotification() {
        if (notification != null) {
            manager.cancel(NOTIFY_FLAG);
            notification = null;
        }
    }
}
