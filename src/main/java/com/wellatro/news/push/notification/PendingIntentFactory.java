/*
 * Builds the PendingIntents behind the recommendation notification's click targets: one news item,
 * the home screen, the notification settings screen, or a close request to the recommendation
 * service. Each intent carries the same action and a from_notification_recommend flag, so the
 * target can tell where the launch came from. All of them use FLAG_UPDATE_CURRENT with
 * FLAG_IMMUTABLE, so when a matching PendingIntent already exists its extras are replaced.
 */
package com.wellatro.news.push.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.push.notification.recommend.NotificationRecommendService;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.settings.notification.NotificationSettingActivity;

public class PendingIntentFactory {

    /**
     * The system matches PendingIntents by request code and intent, ignoring extras. Each item
     * therefore needs its own requestCode; otherwise two items share one PendingIntent and both
     * open the last docid.
     */
    public static PendingIntent buildOutSideLaunchNewsActivity(Context context, int requestCode, String docid) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.setAction("from_notification_recommend");
        intent.putExtra("source_type", 38);
        intent.putExtra("docid", docid);
        intent.putExtra("from_notification_recommend", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent buildLaunchMainActivity(Context context, int requestCode) {
        Intent intent = new Intent(context, NavibarHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("from_notification_recommend");
        intent.putExtra("from_notification_recommend", true);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent buildCloseNotification(Context context) {
        Intent intent = new Intent(context, NotificationRecommendService.class);
        intent.setAction("from_notification_recommend");
        intent.putExtra("notification_action", "notification_close");
        intent.putExtra("from_notification_recommend", true);
        // Request code 3 is also used by the settings intent. One is a service PendingIntent and
        // the other an activity PendingIntent, so they do not replace each other.
        return PendingIntent.getService(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent buildSettingNotificationActivity(Context context) {
        Intent settingIntent = new Intent(context, NotificationSettingActivity.class);
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setAction("from_notification_recommend");
        settingIntent.putExtra("from_notification_recommend", true);
        return PendingIntent.getActivity(context, 3, settingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
