/*
 * Process-wide static store for the Engine, application context, settings, preferences, session id
 * and timing values. init records the start time and context, then creates the Engine. getDbHelper
 * builds its DeviceIdStore lazily from the stored context, so it needs init to have run first. The
 * fields are public and mutable, so any code can replace them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class AppHolder {
    public static Context context = null;
    public static DeviceIdStore dbHelper = null;
    /**
     * Starts null, so getIdNameMap returns null until the field is assigned.
     */
    public static volatile ConcurrentHashMap<Integer, String> idNameMap = null;
    public static boolean initialized = false;
    public static PreferenceStore preferences = new PreferenceStore();
    public static volatile int processType;

    @SuppressLint({"StaticFieldLeak"})
    public static Engine sdkClient = null;
    public static volatile String sessionId;
    public static ApmConfig settings = new ApmConfig();
    public static long startTime;
    public static String tag = "default";

    public static int getProcessType() {
        return processType;
    }

    public static ApmConfig getSettings() {
        return settings;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static DeviceIdStore getDbHelper() {
        // The store is created on first use from whatever context is set at that moment; before
        // init that context is null.
        if (dbHelper == null) {
            synchronized (AppHolder.class) {
                dbHelper = new DeviceIdStore(context);
            }
        }
        return dbHelper;
    }

    public static Context getContext() {
        return context;
    }

    public static PreferenceStore getPreferences() {
        return preferences;
    }

    public static String getTag() {
        return tag;
    }

    public static ConcurrentHashMap<Integer, String> getIdNameMap() {
        return idNameMap;
    }

    public static Engine getEngine() {
        return sdkClient;
    }

    public static void init(Context appContext, EngineConfig engineConfig) {
        // The start time is taken before the Engine is constructed, so it comes before any work
        // the constructor does.
        startTime = System.currentTimeMillis();
        context = appContext;
        sdkClient = new Engine(appContext, engineConfig);
    }

    public static long getStartTime() {
        return startTime;
    }
}
