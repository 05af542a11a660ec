/*
 * Initializes an SDK once per process through static, synchronized entry points that all lead to
 * initializeCore. That method checks its arguments and returns early in isolated processes. It
 * then sets up AppHolder and the crash context, optionally registers activity tracking, and
 * records the flags. Finally it posts config loading and startup work to the main handler. The
 * other static methods forward crash filters and extra parameters to AppHolder's preferences, and
 * post pending actions to the main handler.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

public final class SdkInitializer {
    public static boolean initialized;
    public static boolean activityTracking;
    public static boolean startupTasksEnabled;
    public static boolean debugMode;

    public static synchronized void initialize(@NonNull final Context context,
                                               @NonNull InitParams params,
                                               boolean enableActivityTracking,
                                               boolean enableStartupTasks) {
        // Debug mode is always off through this entry point.
        initializeWithOptions(context, params, enableActivityTracking, false, enableStartupTasks);
    }

    public static synchronized void initializeWithOptions(@NonNull final Context context,
                                               @NonNull InitParams params,
                                               boolean enableActivityTracking,
                                               boolean isDebug,
                                               boolean enableStartupTasks) {
        // The same flag fills both tracking parameters, so enabling tracking here also registers
        // the lifecycle callback.
        initializeCore(context, params, enableActivityTracking, enableActivityTracking, isDebug, enableStartupTasks);
    }

    public static synchronized void initializeCore(@NonNull final Context context,
                                                    @NonNull InitParams params,
                                                    boolean enableActivityTracking,
                                                    boolean isActivityTracking,
                                                    boolean isDebug,
                                                    boolean enableStartupTasks) {
        // Later calls return at once, even with different arguments, so the flags from the first
        // completed call stay in force.
        if (initialized) {
            return;
        }

        // The null checks come after the initialized test, so a null argument is not rejected once
        // initialization has completed.
        if (context == null) {
            throw new IllegalArgumentException("context must be not null.");
        }

        if (params == null) {
            throw new IllegalArgumentException("params must be not null.");
        }

        // A non-Application context, such as an Activity, is replaced by its application context
        // before anything below receives it.
        final Context appContext = context instanceof Application ? context : context.getApplicationContext();
        // In an isolated process nothing is set up and initialized stays false, so a later call
        // runs the whole setup again.
        if (ProcessUtils.isIsolatedProcess(appContext)) {
            return;
        }

        AppHolder.init(appContext, params);
        CrashContextAssembly.init(appContext);
        // With enableActivityTracking false and isActivityTracking true, activityTracking becomes
        // true but no ActivityLifecycleCallback is added.
        if (enableActivityTracking || isActivityTracking) {
            ActivityMonitor providerEquip = ActivityMonitor.getInstance();
            if (enableActivityTracking) {
                providerEquip.addCallback(new ActivityLifecycleCallback(appContext));
            }
            activityTracking = true;
        }

        debugMode = isDebug;
        // The flag is set before the posted work runs, so a second call cannot post the tasks
        // again even though the first batch has not executed yet.
        initialized = true;
        startupTasksEnabled = enableStartupTasks;
        // Config loading, startup scheduling and storage clearing run later on the main handler,
        // not inside this synchronized call.
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                ConfigLoader.getInstance().load(appContext);

                StartupTask.schedule(appContext);
                // Storage is cleared only when startup tasks were enabled in this first call.
                if (enableStartupTasks) {
                    StorageManager.getInstance(appContext).clear();
                }
            }
        });
    }

    public static void registerListener(CrashFilter listener) {
        AppHolder.getPreferences().addFilter(listener);
    }

    public static void postAction(final PendingAction action) {
        // The action runs later on the main handler, not on the calling thread.
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                ActionRunner.run(action);
            }
        });
    }

    public static void addExtraParams(Map<? extends String, ? extends String> extraParams) {
        // Null or empty maps are skipped without touching AppHolder.
        if (extraParams != null && !extraParams.isEmpty()) {
            AppHolder.getPreferences().putExtraParams(extraParams);
        }
    }
}
