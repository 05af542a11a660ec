/*
 * Measures how long each activity stays on top and sends one page time report, event 1501, when it
 * stops. Each resume closes the running interval of the previous top activity into
 * activityPageTimeMap, keyed by the activity's string form, and starts a new interval. A stop
 * closes the interval if the stopped activity is still on top, then removes its total and reports
 * it in seconds. The top activity is held weakly, so the emitter does not keep it alive.
 */
package com.wellatro.news.util.activitylifecycle;

import android.app.Activity;

import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面停留时间事件的统计工具类。
 */
public class PageTimeEventEmitter extends SimpleLifeCycleCallbacks {
    public static final PageTimeEventEmitter INSTANCE = new PageTimeEventEmitter();
    public Map<String, Long> activityPageTimeMap = new HashMap<>();
    public long currentActivityStartPoint = 0;

    /**
     * 当前页面的弱引用。
     */
    public WeakReference<Activity> topActivityRef;

    public static PageTimeEventEmitter getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // On the first resume there is no previous activity; duration stays 0, so
        // accumulateDuration ignores it.
        Activity lastActivity = activity;
        long duration = 0;
        if (topActivityRef != null) {
            lastActivity = topActivityRef.get();
            // Example: a previous activity resumed at 5000 ms and this one at 12000 ms adds 7000
            // ms to the previous total. If the weak reference was cleared, lastActivity is null
            // and the time is dropped.
            duration = System.currentTimeMillis() - currentActivityStartPoint;
        }
        accumulateDuration(lastActivity, duration);
        topActivityRef = new WeakReference<>(activity);
        currentActivityStartPoint = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // -1 means nothing was accumulated, and no report is sent. If no other activity resumed
        // since this one, its time since its last resume is counted here.
        if (topActivityRef != null && topActivityRef.get() == activity) {
            accumulateDuration(activity, System.currentTimeMillis() - currentActivityStartPoint);
            topActivityRef = null;
        }
        long duration = getActivityDurationAndRemoveActivityEntry(activity);
        if (isDurationValid(duration)) {
            reportPageTimeOfflineEvent(activity, duration);
        }
    }

    public final String getActivityTag(Activity activity) {
        // Keys rely on the activity's toString, which by default includes the class name and
        // identity hash, giving each instance its own entry.
        return activity == null ? "empty_tag" : activity.toString();
    }

    public final void accumulateDuration(Activity activity, long duration) {
        if (activity == null || duration <= 0) {
            return;
        }
        String activityTag = getActivityTag(activity);
        // Adds to an existing total; for example, 7000 stored plus a later 3000 stores 10000.
        long totalDuration = activityPageTimeMap.containsKey(activityTag) ? duration + activityPageTimeMap.get(activityTag) : duration;
        activityPageTimeMap.put(activityTag, totalDuration);
    }

    public final long getActivityDurationAndRemoveActivityEntry(Activity activity) {
        // -1 signals that the activity has no entry, meaning nothing was accumulated for it.
        long duration = -1;
        if (activity == null) {
            return duration;
        }
        String activityTag = getActivityTag(activity);
        if (activityPageTimeMap.containsKey(activityTag)) {
            duration = activityPageTimeMap.get(activityTag);
            activityPageTimeMap.remove(activityTag);
        }
        return duration;
    }

    public final boolean isDurationValid(long duration) {
        // Rejects the -1 marker and any seconds value that reaches Integer.MAX_VALUE after the int
        // cast.
        return duration != -1 && getReportDuration(duration) < Integer.MAX_VALUE;
    }

    public final int getReportDuration(long duration) {
        // Truncates to whole seconds; 12999 ms reports as 12.
        return (int) (duration / 1000);
    }

    public final void reportPageTimeOfflineEvent(Activity activity, long duration) {
        Report.Builder builder = new Report.Builder(1501);
        builder.actionDuration(getReportDuration(duration));
        // A page id is set only for activities implementing ReportPage, and extra params only for
        // those implementing IPageTimeEventExtraParams.
        if (activity instanceof ReportPage) {
            builder.page(((ReportPage) activity).getPageEnumId());
        }
        if (activity instanceof IPageTimeEventExtraParams) {
            IPageTimeEventExtraParams pageTimeEventExtraParams = (IPageTimeEventExtraParams) activity;
            pageTimeEventExtraParams.addOfflineEventParams(builder);
        }
        builder.submit();
    }
}
