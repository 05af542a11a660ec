/*
 * Starts and stops the notification services and decides whether the recommendation notification
 * should run. Open and close requests both get an intent from NotificationIntentFactory with the
 * matching action, then go to startService or stopService on the application context.
 * openNotificationRecommend checks the gating conditions, asks RecommendDataManager for fresh data
 * and opens the hot-search notification type.
 */
package com.wellatro.news.push.notification;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.NotificationRecommendExperiment;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.push.notification.recommend.RecommendDataManager;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;

public class YdNotificationManager {

    public static void startService(final Intent notificationIntent, boolean isForegroundService) {
        if (notificationIntent == null) {
            return;
        }
        try {
            // From API 26 a foreground start is used only when requested, and the started service
            // must then call startForeground promptly. Any exception, such as a refused background
            // start, is logged and swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isForegroundService) {
                ContextUtil.getContext().startForegroundService(notificationIntent);
            } else {
                ContextUtil.getContext().startService(notificationIntent);
            }
            LogUtils.d("notification_log", "startServiceSuccess");
        } catch (Exception e) {
            LogUtils.d("notification_log", "startServiceError:" + e.getMessage());
        }
    }

    public static void stopService(final Intent notificationIntent) {
        if (notificationIntent == null) {
            return;
        }
        try {
            ContextUtil.getContext().stopService(notificationIntent);
            LogUtils.d("notification_log", "stopServiceSuccess");
        } catch (Exception e) {
            LogUtils.d("notification_log", "stopServiceError:" + e.getMessage());
        }
    }

    /**
     * The shorter overloads pass no extra data and request a foreground start.
     */
    public static void openNotification(String type) {
        openNotification(type, null);
    }

    public static void openNotification(String type, Bundle data) {
        openNotification(type, data, true);
    }

    public static void openNotification(String type, Bundle data, boolean isForegroundService) {
        Intent notificationIntent = NotificationIntentFactory.getNotificationIntent(type, "notification_open");
        // The caller's bundle, which may be null, goes along under extra_data_key for the service
        // to read.
        notificationIntent.putExtra("extra_data_key", data);
        startService(notificationIntent, isForegroundService);
    }

    public static void closeNotification(String type) {
        Intent notificationIntent = NotificationIntentFactory.getNotificationIntent(type, "notification_close");
        stopService(notificationIntent);
    }

    public static boolean isOpenNotificationRecommend() {
        // All four conditions must hold, checked left to right: the saved next-show time has
        // passed, the user setting is on, the experiment enables the feature, and the last method
        // check is false. For example, if the next time is an hour ahead, the method returns false
        // without consulting the experiment.
        return System.currentTimeMillis() >= GlobalConfig.getInstance().getNotificationRecommendNextTime()
                && GlobalConfig.getInstance().getNotificationRecommendState()
                && ExperimentManager.getInstance().getExperiment(NotificationRecommendExperiment.class).isOpenNotificationRecommend()
                && !isXiaoMiAppAndInstalledWellaTroApp();
    }

    public static boolean isXiaoMiAppAndInstalledWellaTroApp() {
        return false;
    }

    public static void openNotificationRecommend() {
        if (isOpenNotificationRecommend()){
            // Passing null means no callback is given for the fetch result.
            RecommendDataManager.getInstance().getRecommendDataFromServer(null);
            openNotification("notification_type_search_hot");
            LogUtils.d("notification_log", "openNotificationRecommend()");
        }
    }

    public static boolean hasNotificationRecommendData() {
        ArrayList<NotificationRecommend> recommendList = RecommendDataManager.getInstance().getRecommendData();
        // A null list and an empty list both count as no data.
        return recommendList != null && recommendList.size() > 0;
    }

}
