/*
 * Declares no members; its class object is used as the lock in
 * NotificationRecommendManager.getInstance.
 */
package com.wellatro.news.push.notification.fetchPush;

public class NotificationFetchPushManager {
}
