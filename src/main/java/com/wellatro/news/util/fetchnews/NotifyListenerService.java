/*
 * Listens for notifications being posted or removed. On each such event it logs when logging is
 * allowed and asks the news fetch service to start, tagging the request with this listener's name.
 * The API 21 overrides only pass through to the framework.
 */
package com.wellatro.news.util.fetchnews;

import android.annotation.TargetApi;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.wellatro.news.util.LogUtils;

@TargetApi(18)
public class NotifyListenerService extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // The superclass call is wrapped because the framework method may be abstract on some
        // runtimes. The error is swallowed so the log and the fetch request below still run.
        try {
            super.onNotificationPosted(sbn);
        } catch (AbstractMethodError e) {
            // ignore: the framework method may be missing at runtime
        }
        if (LogUtils.canLog()) {
            LogUtils.d("NotifyListenerService", "NotifyListenerService onNotificationPosted");
        }
        // Every posted notification sends a start request, so a burst of notifications produces a
        // burst of calls.
        NewsFetchService.startService(this,"NotifyListenerService");
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        try {
            super.onNotificationRemoved(sbn);
        } catch (AbstractMethodError e) {
            // ignore: the framework method may be missing at runtime
        }
        if (LogUtils.canLog()) {
            LogUtils.d("NotifyListenerService", "NotifyListenerService onNotificationRemoved");
        }

        NewsFetchService.startService(this,"NotifyListenerService");
    }

    /**
     * Calling super keeps the framework default, which forwards to the single-argument handler
     * above, so the fetch still fires on these API levels.
     */
    @Override
    @TargetApi(21)
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationPosted(sbn, rankingMap);
    }

    @Override
    @TargetApi(21)
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationRemoved(sbn, rankingMap);
    }

    @Override
    @TargetApi(21)
    public void onNotificationRankingUpdate(RankingMap rankingMap) {
        super.onNotificationRankingUpdate(rankingMap);
    }

    @Override
    @TargetApi(21)
    public void onInterruptionFilterChanged(int interruptionFilter) {
        super.onInterruptionFilterChanged(interruptionFilter);
    }

    @Override
    @TargetApi(21)
    public void onListenerConnected() {
        super.onListenerConnected();
    }
}
