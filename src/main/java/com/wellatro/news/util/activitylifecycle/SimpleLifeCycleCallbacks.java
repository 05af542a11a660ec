package com.wellatro.news.util.activitylifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Activity lifecycle callbacks that ignore each step; a subclass overrides the steps it follows. */
public abstract class SimpleLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // not followed by default
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // not followed by default
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // not followed by default
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // not followed by default
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // not followed by default
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // not followed by default
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // not followed by default
    }
}
