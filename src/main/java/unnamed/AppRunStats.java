/*
 * Keeps app launch statistics in a private SharedPreferences file. The constructor reads run
 * counts, first-run time, doc-open count and last-opt time into fields once, and each increment or
 * reset writes its value back with apply. getInstance shares one lazily built instance.
 * checkVersionChanged compares the stored last_version with currentVersion, so setCurrentVersion
 * must run first; otherwise the comparison is against -1.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.wellatro.news.util.ContextUtil;

public final class AppRunStats {

    public static volatile AppRunStats sInstance;
    public final boolean enabled = true;
    public int currentVersion = -1;
    public boolean flag;

    public int runTimes;
    public int versionRunTimes;
    public long firstRunTime;
    public int docOpenTimes;
    public long lastOptTime;
    public boolean versionChanged;
    public final SharedPreferences prefs;

    public AppRunStats() {
        prefs = ContextUtil.getContext().getSharedPreferences("key_ftue_file", Context.MODE_PRIVATE);
        runTimes = prefs.getInt("key_app_run_times", 0);
        versionRunTimes = prefs.getInt("current_version_app_run_times", 0);
        firstRunTime = prefs.getLong("key_first_runtime", 0);
        docOpenTimes = prefs.getInt("key_app_open_doc_times", 0);
        // A missing first-run time is set to now and persisted, so later instances read the same
        // value back instead of resetting it.
        if (firstRunTime == 0) {
            firstRunTime = System.currentTimeMillis();
            prefs.edit().putLong("key_first_runtime", firstRunTime).apply();
        }
        lastOptTime = prefs.getLong("key_last_opt_time", 0);
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from each
     * constructing one.
     */
    public static AppRunStats getInstance() {
        if (sInstance == null) {
            synchronized (AppRunStats.class) {
                if (sInstance == null) {
                    sInstance = new AppRunStats();
                }
            }
        }
        return sInstance;
    }

    public int getRunTimes() {
        return runTimes;
    }

    public final int getLocationDeniedCount() {
        return prefs.getInt("location_denied_count", 0);
    }

    public void incrementRunTimes() {
        runTimes++;
        prefs.edit().putInt("key_app_run_times", runTimes).apply();
    }

    public void incrementVersionRunTimes() {
        versionRunTimes++;
        prefs.edit().putInt("current_version_app_run_times", versionRunTimes).apply();
    }

    public void recordLocationDenied() {
        // The stored count grows only while fine location permission is not granted at the moment
        // of the call.
        if (!PermissionUtils2.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            int count = getLocationDeniedCount();
            count++;
            prefs.edit().putInt("location_denied_count", count).apply();
        }
    }

    public boolean isFirstRunTimes() {
        // True for 0 or 1, so it holds both before the first incrementRunTimes and right after it.
        return runTimes <= 1;
    }

    public void resetRunTimes() {
        prefs.edit().putInt("key_app_run_times", 0).apply();
    }

    public void resetVersionRunTimes() {
        versionRunTimes = 0;
        prefs.edit().putInt("current_version_app_run_times", versionRunTimes).apply();
    }

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    @Deprecated
    public void setFirstLaunch(boolean isFirstLaunch) {
        prefs.edit().putBoolean("first_launch", isFirstLaunch).apply();
    }

    public void checkVersionChanged() {
        // Example: stored 0 and currentVersion 5 gives versionChanged true and stores 5. The next
        // call with the same version gives false.
        versionChanged = prefs.getInt("last_version", 0) != currentVersion;

        if (versionChanged) {
            prefs.edit().putInt("last_version", currentVersion).apply();
        }
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
