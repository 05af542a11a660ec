/*
 * Registers a fixed set of activity lifecycle callbacks on the application, including this shared
 * instance. When an activity is created, this instance pushes a search-tracking entry and a theme
 * trace event; when the activity is destroyed, it pops or removes them.
 */
package unnamed;

import com.wellatro.news.util.activitylifecycle.SimpleLifeCycleCallbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.wellatro.news.HipuApplication;

import java.util.Arrays;
import java.util.List;

public final class AppLifecycleRegistrar extends SimpleLifeCycleCallbacks {
    public static final AppLifecycleRegistrar instance = new AppLifecycleRegistrar();
    public final AppUsageTracker pluginLifecycleCallbacks = new AppUsageTracker();

    public static void registerLifecycleCallbacks(HipuApplication application) {
        // Nothing is registered when the permission check fails.
        if (!PermissionUtils3.isAllowed(application.getApplication())) {
            return;
        }

        List<Application.ActivityLifecycleCallbacks> list = Arrays.asList(
                instance,
                instance.pluginLifecycleCallbacks,
                ActivityTracker.getInstance(),
                PageStayTracker.getInstance(),
                AppLifecycleTracker2.getInstance(),
                AppLifecycleTracker.getInstance(),
                new ActivityLifecycleDispatcher(),
                new ActivityLifecycleObserver());

        for (Application.ActivityLifecycleCallbacks callbacks : list) {
            // Unregistering first keeps a repeated call from adding the singleton callbacks twice.
            // The two newly constructed objects were never registered, so only the register step
            // has an effect on them.
            application.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
            application.getApplication().registerActivityLifecycleCallbacks(callbacks);
        }

        AppLifecycleTracker2.getInstance().addListener(new AppLifecycleReporter());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        SearchEventTracker.getInstance().pushEntry();
        ThemeActionTraceUtil.getInstance().pushEvent(activity, "");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SearchEventTracker.getInstance().popEntry();
        ThemeActionTraceUtil.getInstance().removeEvent(activity, "");
    }
}
