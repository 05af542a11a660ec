/*
 * Starts and stops notification services through intents built from a notification type and an
 * action, and decides when to open the hot-search recommendation notification. openNotification
 * and its variants all go through startService2, and closeNotification goes through stopService2.
 * Both wrap the platform calls so that any exception is logged instead of thrown.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.wellatro.news.push.notification.NotificationRecommend;
import com.wellatro.news.push.notification.recommend.RecommendDataManager;

import java.util.ArrayList;
import com.wellatro.news.experiment.NotificationRecommendExperiment;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

public class NotificationServiceHelper {

    public static void openNotification(String type) {
        openNotificationWithExtras(type, null);
    }

    /**
     * Uses foreground start by default; openNotification passes a null extras bundle.
     */
    public static void openNotificationWithExtras(String type, Bundle extras) {
        openNotificationIntent(type, extras, true);
    }

    /**
     * The extras bundle, possibly null, is stored under the key "extra_data_key".
     */
    public static void openNotificationIntent(String type, Bundle extras, boolean foreground) {
        Intent intent = NotificationIntentFactory2.createNotificationIntent(type, "notification_open");
        intent.putExtra("extra_data_key", extras);
        startService2(intent, foreground);
    }


    /**
     * Builds an intent with the same type and the close action and uses it to stop the matching
     * service.
     */
    public static void closeNotification(String type) {
        Intent intent = NotificationIntentFactory2.createNotificationIntent(type, "notification_close");
        stopService2(intent);
    }

    /**
     * On Android O and later a foreground request uses startForegroundService; otherwise, and on
     * older versions, a plain startService is used. Any exception from either call is caught, so
     * callers get no failure signal beyond the debug log.
     */
    public static void startService2(Intent intent, boolean foreground) {
        if (intent == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && foreground) {
                ContextUtil.getContext().startForegroundService(intent);
            } else {
                ContextUtil.getContext().startService(intent);
            }
            LogUtils.d("notification_log", "startServiceSuccess");
        } catch (Exception e) {
            LogUtils.d("notification_log", "startServiceError:" + e.getMessage());
        }
    }

    public static void stopService2(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            ContextUtil.getContext().stopService(intent);
            LogUtils.d("notification_log", "stopServiceSuccess");
        } catch (Exception e) {
            LogUtils.d("notification_log", "stopServiceError:" + e.getMessage());
        }
    }


    //--------------------------Notification Recommendation------------------------------------------

    public static void openRecommendationIfReady() {
        // When the checks pass, the stored recommendation data is cleared before the notification
        // service is started with the hot-search type.
        if (shouldOpenRecommendation()) {
            RecommendDataManager.getInstance().setRecommendData(null);
            openNotification("notification_type_search_hot");
            LogUtils.d("notification_log", "openNotificationRecommend()");
        }
    }

    /**
     * Returns false both for missing data and for an empty list.
     */
    public static boolean hasRecommendations() {
        ArrayList<NotificationRecommend> recommendations = RecommendDataManager.getInstance().getRecommendData();
        return recommendations != null && recommendations.size() > 0;
    }

    /**
     * The conditions are evaluated left to right and stop at the first false one: if the stored
     * next time is still in the future, the state flag and the experiment are not read.
     */
    public static boolean shouldOpenRecommendation() {
        return System.currentTimeMillis() >= GlobalPrefs.getInstance().getNotificationRecommendNextTime()
                && GlobalPrefs.getInstance().isNotificationRecommendState()
                && ExperimentManager.getInstance().getExperiment(NotificationRecommendExperiment.class).isOpenNotificationRecommend()
                && !isBlocked();
    }

    public static boolean isBlocked() {
        return false;
    }
}
