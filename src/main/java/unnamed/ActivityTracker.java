/*
 * Static registry of activities: track() appends weak references to a lazily created list, and
 * activityCount() reports how many were added. The two maps and the release listener are public
 * statics set elsewhere and read through getters.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public final class ActivityTracker {
    public static ArrayList<WeakReference<Activity>> activities;
    public static Map<?, ?> countMap;
    public static Map<?, ?> nameMap;
    public static ReleaseCallback listener;

    public static Map getCountMap() {
        return countMap;
    }

    public static Map getNameMap() {
        return nameMap;
    }

    public static ReleaseCallback getListener() {
        return listener;
    }

    public static final int activityCount() {
        if (activities != null) {
            // Counts every entry, including ones whose activity has already been collected.
            return activities.size();
        } else {
            // Used only before the first track() call; gives -1 if countMap is also unset.
            return countMap != null ? countMap.size() : -1;
        }
    }

    /**
     * Keeps a weak reference to the activity, so activityCount() counts it without holding it.
     */
    public static void track(Activity activity) {
        if (activities == null) {
            activities = new ArrayList<>();
        }
        activities.add(new WeakReference<>(activity));
    }

    public interface ReleaseCallback {
        void onRelease();
    }
}
