/*
 * Keeps one AppLifecycleCallbacks helper per Activity and forwards Android lifecycle events to it.
 * A helper is created in onActivityCreated and receives each later event for its activity until
 * the activity is destroyed, when it is removed from the map. Events for an activity that has no
 * registered helper are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by the Activity object; an entry lives from create to destroy, so the map holds a
     * reference to each activity that is not yet destroyed.
     */
    public Map<Activity, AppLifecycleCallbacks> helpersByActivity = new HashMap<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppLifecycleCallbacks helper = new AppLifecycleCallbacks();
        // The helper sees the create event before it is stored in the map.
        helper.onActivityCreated(activity, savedInstanceState);
        helpersByActivity.put(activity, helper);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (helpersByActivity.get(activity) != null) {
            // remove returns the helper, so the entry is dropped and the helper is told of the
            // destroy in one step; any later event for this activity finds no helper.
            helpersByActivity.remove(activity).onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (helpersByActivity.get(activity) != null) {
            helpersByActivity.get(activity).onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (helpersByActivity.get(activity) != null) {
            helpersByActivity.get(activity).onActivityResumed(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (helpersByActivity.get(activity) != null) {
            helpersByActivity.get(activity).onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (helpersByActivity.get(activity) != null) {
            helpersByActivity.get(activity).onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (helpersByActivity.get(activity) != null) {
            helpersByActivity.get(activity).onActivityStopped(activity);
        }
    }
}
