/*
 * Forwards each Application activity lifecycle callback to a CommonActivityBusiness kept per
 * activity. onActivityCreated builds a new business object, runs its create step and stores it
 * keyed by the activity. Every other callback looks up the activity and does nothing when there is
 * no entry, such as for activities created before this listener was registered.
 * onActivityDestroyed drops the entry.
 */
package com.wellatro.news.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * This class manages the life-cycle of {@link CommonActivityBusiness}, keeping one instance per activity.
 */

public class CommonActivityBusinessLifecycleManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Keys are activity instances, so a recreated activity gets a fresh entry while the old one is
     * removed on its own destroy.
     */
    public Map<Activity, CommonActivityBusiness> businessMap = new HashMap<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The create step runs before the entry is stored, so a throw there leaves no entry and
        // later callbacks for that activity are skipped.
        CommonActivityBusiness business = new CommonActivityBusiness();
        business.onActivityCreated(activity, savedInstanceState);
        businessMap.put(activity, business);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (businessMap.get(activity) != null) {
            businessMap.get(activity).onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (businessMap.get(activity) != null) {
            businessMap.get(activity).onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (businessMap.get(activity) != null) {
            businessMap.get(activity).onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (businessMap.get(activity) != null) {
            businessMap.get(activity).onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (businessMap.get(activity) != null) {
            businessMap.get(activity).onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (businessMap.get(activity) != null) {
            // remove returns the stored business object, so dropping the entry and running its
            // destroy step happen in one call.
            businessMap.remove(activity).onActivityDestroyed(activity);
        }
    }

}
