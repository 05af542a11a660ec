/*
 * Tracks how long each activity stays in the foreground and reports the total when the activity
 * stops. The lifecycle callbacks share three pieces of state: a weak reference to the activity
 * resumed last, the time it was resumed, and a map of accumulated milliseconds keyed by each
 * activity's toString. Each resume credits the time since the previous resume to the previously
 * resumed activity. On stop, the activity's total is taken out of the map and, if one exists, sent
 * as a report in whole seconds.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PageStayTracker extends ActivityLifecycleAdapter {

    public Map<String, Long> stayTimes = new HashMap<>();
    public long resumeTime = 0;
    public WeakReference<Activity> resumedActivity;

    public static final PageStayTracker INSTANCE = new PageStayTracker();

    public static PageStayTracker getInstance() {
        return INSTANCE;
    }

    public final void accumulateStayTime(Activity activity, long diff) {
        // Zero or negative intervals are dropped, so the very first resume, whose interval is 0,
        // adds no entry.
        if (activity != null && diff > 0) {
            String tag = getActivityTag(activity);
            // Adds to any existing total: 2000 ms already stored plus an interval of 1500 ms
            // stores 3500.
            long stayTime = stayTimes.containsKey(tag) ? diff + stayTimes.get(tag) :
                    diff;
            stayTimes.put(tag, stayTime);
        }
    }

    public final long removeStayTime(Activity activity) {
        // -1 means nothing was recorded, both for a null activity and for one with no entry, and
        // isValidDuration rejects it.
        if (activity == null) return -1;

        String tag = getActivityTag(activity);

        long stayTime = -1;
        if (stayTimes.containsKey(tag)) {
            stayTime = stayTimes.get(tag);
            stayTimes.remove(tag);
        }
        return stayTime;
    }

    public final String getActivityTag(Activity activity) {
        if (activity == null) return "empty_tag";

        return activity.toString();
    }

    public final int toSeconds(long ms) {
        // Truncates toward zero, so 2999 ms gives 2 seconds.
        return (int) (ms / 1000);
    }

    public final boolean isValidDuration(long duration) {
        return duration != -1 && toSeconds(duration) < Integer.MAX_VALUE;
    }

    /**
     * 上报停留时间日志
     *
     * @param ms       毫秒
     */
    public final void reportStayTime(Activity activity, long ms) {
        // Event code 1501 carries the duration in seconds; the page id and the offline parameters
        // are added only when the activity implements the matching interface.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(1501);
        builder.setDuration(toSeconds(ms));
        if (activity instanceof PageEnumAware) {
            builder.setPageId(((PageEnumAware) activity).getPageEnumId());
        }
        if (activity instanceof OfflineEventParamsProvider) {
            ((OfflineEventParamsProvider)activity).addOfflineEventParams(builder);
        }

        builder.send();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long diff = 0;
        // The time since the last resume is counted for the previously resumed activity.
        Activity previousActivity = activity;
        if (resumedActivity != null) {
            // If the weak reference has been cleared, previousActivity is null and
            // accumulateStayTime ignores the interval.
            previousActivity = resumedActivity.get();
            diff = System.currentTimeMillis() - resumeTime;
        }
        // On the first resume, previousActivity is the new activity and diff is 0, so nothing is
        // recorded.
        accumulateStayTime(previousActivity, diff);
        resumedActivity = new WeakReference<>(activity);
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Android resumes the next activity before stopping this one, so this activity's last
        // stretch is usually counted by then. If no other activity was resumed, count it here.
        if (resumedActivity != null && resumedActivity.get() == activity) {
            accumulateStayTime(activity, System.currentTimeMillis() - resumeTime);
            resumedActivity = null;
        }
        // Runs even when the stopped activity was not the resumed one, so the total built up by
        // earlier resumes is reported once and then cleared.
        long ms = removeStayTime(activity);
        if (isValidDuration(ms)) {
            reportStayTime(activity, ms);
        }
    }
}
