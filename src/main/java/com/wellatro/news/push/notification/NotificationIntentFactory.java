package com.wellatro.news.push.notification;

import android.content.Intent;

import com.wellatro.news.util.ContextUtil;

public class NotificationIntentFactory {
    /**
     * The intent that starts (or stops) the service of this notification type; the service reads
     * the action from "notification_action".
     */
    public static Intent getNotificationIntent(String type, String action) {
        Class serviceClass = NotificationServiceManager.getInstance().getNotificationService(type);
        Intent intent = new Intent(ContextUtil.getContext(), serviceClass);
        intent.putExtra("notification_action", action);
        return intent;
    }
}
