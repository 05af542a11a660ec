/*
 * Service that shows, refreshes, closes and handles clicks on the recommendation notification,
 * driven by actions routed through NotificationBaseService. open and update both post the
 * notification through NotificationRecommendManager only when YdNotificationManager reports stored
 * recommendation data; otherwise they stop through noDataNeedStopSelf. Polling is enabled. Each
 * poll's updateData fetches fresh data from the server and, on success, dispatches a
 * notification_update action through onAction. close counts dismissals. For a close coming from
 * the notification itself, it also moves the next showing to the following day and reports the
 * event.
 */
package com.wellatro.news.push.notification.recommend;

import android.app.Service;
import android.content.Intent;
import android.os.SystemClock;

import com.wellatro.news.extensions.audio.event.AudioNotificationClickEvent;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.push.notification.NotificationBaseService;
import com.wellatro.news.push.notification.NotificationReport;
import com.wellatro.news.push.notification.YdNotificationManager;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityRecycleManager;
import com.wellatro.yd_annotations.notification.NotificationService;

import org.greenrobot.eventbus.EventBus;

@NotificationService
public class NotificationRecommendService extends NotificationBaseService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until it is started again.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void open(Intent intent) {
        if (YdNotificationManager.hasNotificationRecommendData()) {
            NotificationRecommendManager.getInstance().open(this);
            LogUtils.d("notification_log", "onNotificationHotSearchAction:open");
        } else {
            this.noDataNeedStopSelf();
            LogUtils.d("notification_log", "stopSelf");
        }
    }

    @Override
    public void update(Intent intent) {
        if (YdNotificationManager.hasNotificationRecommendData()) {
            // Same path as open: the whole notification is rebuilt and startForeground is called
            // again with the same id, which replaces the posted one.
            NotificationRecommendManager.getInstance().open(this);
            LogUtils.d("notification_log", "onNotificationHotSearchAction:update");
        } else {
            this.noDataNeedStopSelf();
            LogUtils.d("notification_log", "stopSelf");
        }
    }

    @Override
    public void close(Intent intent) {
        NotificationRecommendManager.getInstance().cancel(this);
        LogUtils.d("notification_log", "onNotificationHotSearchAction:cancel");
        //点×
        int count = GlobalConfig.getInstance().getNotificationRecommendCloseCount();
        count = count + 1;
        GlobalConfig.getInstance().setNotificationRecommendCloseCount(count);

        if (intent != null) {
            String action = intent.getAction();
            // Both the action and the boolean extra under the same key must match; otherwise only
            // the count changes.
            boolean act = "from_notification_recommend".equals(action);
            boolean hot = intent.getBooleanExtra("from_notification_recommend", false);
            if (act && hot) {
                long mills = System.currentTimeMillis();
                // One day (86,400,000 ms) after the day-start timestamp that TimeUtil returns for
                // the current time.
                long startTime = TimeUtil.getDayFirstTimestamp(mills) + 86400000L;

                GlobalConfig.getInstance().setNotificationRecommendNextTime(startTime);
                LogUtils.d("notification_log", "nextTime:" + startTime);

                NotificationReport.reportNotificationRecommendEvent("no");
                LogUtils.d("notification_log", "onNotificationHotSearchAction:report");
            }
        }


    }

    @Override
    public void click(Intent intent) {
        launchNewsActivity(intent);
    }

    @Override
    public Class getServiceClass() {
        return NotificationRecommendService.class;
    }

    public final void launchNewsActivity(Intent intent) {
        // Without extras there is nothing to forward, so the click is dropped.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        // If the navigation-bar screen is already running, the intent goes to it as an EventBus
        // event instead of starting a new activity.
        if (ActivityRecycleManager.getInstance().hasNaviBarLaunched()) {
            EventBus.getDefault().post(new AudioNotificationClickEvent(intent));
        } else {
            Intent newIntent = new Intent(ContextUtil.getContext(), NewsActivity.class);
            // NEW_TASK is needed because the activity is started from a service rather than an
            // activity context.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            newIntent.putExtras(intent.getExtras());
            startActivity(newIntent);
        }
    }

    public final void updateRecommendData() {
        RecommendDataManager.getInstance().getRecommendDataFromServer(new RecommendDataManager.RecommendDataListener() {
            @Override
            public void onSuccess(boolean updateNow, String recommendsStr) {
                // The string is not used here; RecommendDataManager has already saved it to
                // GlobalConfig before calling onSuccess, so the update sees the new data.
                onAction("notification_update", null);
            }

            // On failure, the posted notification and the stored data stay as they are.
            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void updateData() {
        super.updateData();
        updateRecommendData();
    }

    @Override
    public long nextTime() {
        long currentTime = SystemClock.uptimeMillis();
        // Two hours ahead (3600 * 1000 * 2 = 7,200,000 ms) on the uptime clock, the same time base
        // Handler.sendMessageAtTime uses.
        return currentTime + 3600 * 1000 * 2;
    }

    @Override
    public String name() {
        return "notification_type_search_hot";
    }

    @Override
    public boolean openPoll() {
        return true;
    }

}
