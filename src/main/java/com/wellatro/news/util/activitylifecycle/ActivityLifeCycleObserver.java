/*
 * Registers the app's activity lifecycle listeners with the Application, in the main process only,
 * and tracks per-activity search and theme trace ids. init builds the callback list: this
 * singleton, its SessionStatistics, several shared singletons and two freshly created managers. It
 * registers each one, then subscribes a new OpenAndCloseAppEventEmitter to app state changes.
 * onActivityCreated and onActivityDestroyed add and clear the trace ids paired with each activity.
 */
package com.wellatro.news.util.activitylifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.ui.CommonActivityBusinessLifecycleManager;
import com.wellatro.news.ui.HomeKeyLifecycleManager;
import com.wellatro.news.ui.newthememode.utils.ThemeActionTraceUtil;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.util.ProcessUtil;
import com.wellatro.news.util.activitylifecycle.activitycounter.ActivityCounter;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityRecycleManager;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;

import java.util.Arrays;
import java.util.List;

public final class ActivityLifeCycleObserver extends SimpleLifeCycleCallbacks {
    public static final ActivityLifeCycleObserver INSTANCE = new ActivityLifeCycleObserver();

    public final SessionStatistics sessionStatistics = new SessionStatistics();

    public static void init(HipuApplication application) {
        // Outside the main process, init returns before registering anything, so no lifecycle
        // callbacks or app state listener exist in other processes.
        if (!ProcessUtil.isMainProcess(application.getApplication())) {
            return;
        }
        List<Application.ActivityLifecycleCallbacks> list = Arrays.asList(
                INSTANCE,
                INSTANCE.sessionStatistics,
                ActivityRecycleManager.getInstance(),
                PageTimeEventEmitter.getInstance(),
                AppStateObservable.getInstance(),
                ActivityCounter.getInstance(),
                new CommonActivityBusinessLifecycleManager(),
                new HomeKeyLifecycleManager());
        for (Application.ActivityLifecycleCallbacks callbacks : list) {
            // Unregistering first removes an earlier registration of the same object, so a
            // repeated init leaves each singleton registered once.
            application.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
            application.getApplication().registerActivityLifecycleCallbacks(callbacks);
        }
        AppStateObservable.getInstance().register(new OpenAndCloseAppEventEmitter());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        SearchActionTraceUtil.getInstance().addPageSearchId();
        // The same empty second argument is passed to removeEventId on destroy, pairing the add
        // and remove for each activity.
        ThemeActionTraceUtil.getInstance().addEventId(activity, "");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SearchActionTraceUtil.getInstance().clearPageSearchId();
        ThemeActionTraceUtil.getInstance().removeEventId(activity,"");
    }
}
