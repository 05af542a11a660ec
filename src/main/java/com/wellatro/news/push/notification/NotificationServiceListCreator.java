/*
 * Builds a new list of notification service instances on each call, holding one
 * NotificationRecommendService. The element type is Object, so the manager keeps only the entries
 * that implement INotificationService.
 */
package com.wellatro.news.push.notification;

import com.wellatro.news.push.notification.recommend.NotificationRecommendService;

import java.util.ArrayList;
import java.util.List;

public final class NotificationServiceListCreator {
    public static List<Object> createNotificationServiceList() {
        List<Object> notificationServiceList = new ArrayList<>();
        //通知栏推荐
        notificationServiceList.add(new NotificationRecommendService());
        return notificationServiceList;
    }
}
