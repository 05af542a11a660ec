/*
 * Tracks launch-related data in a private SharedPreferences file. It stores the total run count,
 * runs of the current version, document-open count, first-run time, last operation time,
 * location-denied count and the last seen version. The lazily created singleton loads most of
 * these once in its constructor. The increase methods update the in-memory field and persist it
 * with apply. setCurrentVersionCode must be called before setVersion; otherwise the initial -1 is
 * compared and stored as the last version.
 */
package com.wellatro.news.common.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;

import com.wellatro.news.util.ContextUtil;

/**
 * 应用启动状态管理
 */
public final class FtueManager {
    public final SharedPreferences mPreference;
    private static final String KEY_APP_RUN_TIMES = "key_app_run_times";
    private static final String KEY_CURRENT_VERSION_APP_RUN_TIMES = "current_version_app_run_times";
    private static final String KEY_APP_OPEN_DOC_TIMES = "key_app_open_doc_times";
    private static final String KEY_FIRST_RUNTIME = "key_first_runtime";
    private static final String KEY_LAST_OPT_TIME = "key_last_opt_time";
    //记录ftue相关的初始换数据
    private static final String KEY_FTUE_FILE = "key_ftue_file";
    private static final String LOCATION_DENIED_COUNT = "location_denied_count";
    public final boolean mShowRefreshNotice = true;
    public int appRunTimes;
    public int currentAppRunTimes;
    public int appDocOpenTimes;
    public long mLastOptTime;
    public int mCurrentVersionCode = -1;
    public long mFirstRuntime;
    public boolean xiaomiLoginShowing;
    public boolean isNewVersion;

    private static final String IS_FIRST_LAUNCH = "first_launch";

    /**
     * Double-checked locking. volatile makes sure other threads see a fully constructed instance.
     */
    public static volatile FtueManager mInstance; //Singleton
    public static FtueManager getInstance() {
        if (mInstance == null) {
            synchronized (FtueManager.class) {
                if (mInstance == null) {
                    mInstance = new FtueManager();
                }
            }
        }
        return mInstance;
    }

    public FtueManager() {
        // ContextUtil.getContext must already return a context before the first getInstance call.
        mPreference = ContextUtil.getContext().getSharedPreferences(KEY_FTUE_FILE, Context.MODE_PRIVATE);
        appRunTimes = mPreference.getInt(KEY_APP_RUN_TIMES, 0);
        currentAppRunTimes = mPreference.getInt(KEY_CURRENT_VERSION_APP_RUN_TIMES, 0);
        mFirstRuntime = mPreference.getLong(KEY_FIRST_RUNTIME, 0);
        appDocOpenTimes = mPreference.getInt(KEY_APP_OPEN_DOC_TIMES, 0);
        // A stored 0 means no first-run time has been saved yet. The first construction records
        // the current time and persists it, and later constructions reuse that value.
        if (mFirstRuntime == 0) {
            mFirstRuntime = System.currentTimeMillis();
            mPreference.edit().putLong(KEY_FIRST_RUNTIME, mFirstRuntime).apply();
        }
        mLastOptTime = mPreference.getLong(KEY_LAST_OPT_TIME, 0);
    }

    public int getAppRunTimes() {
        return appRunTimes;
    }

    public boolean isFirstTime() {
        // True for a count of 0 or 1, so a first launch that has already called
        // increaseAppRunTimes (count 1) still counts as the first time.
        return appRunTimes <= 1;
    }

    public void increaseAppRunTimes() {
        appRunTimes++;
        mPreference.edit().putInt(KEY_APP_RUN_TIMES, appRunTimes).apply();
    }

    public void resetAppRunTimes() {
        // Only the stored value is cleared. The appRunTimes field keeps its old count, so
        // getAppRunTimes and isFirstTime are unchanged until the next construction.
        mPreference.edit().putInt(KEY_APP_RUN_TIMES, 0).apply();
    }

    public void increaseCurrentVersionAppRunTimes() {
        currentAppRunTimes++;
        mPreference.edit().putInt(KEY_CURRENT_VERSION_APP_RUN_TIMES, currentAppRunTimes).apply();
    }

    public void resetCurrentAppRunTimes() {
        currentAppRunTimes = 0;
        mPreference.edit().putInt(KEY_CURRENT_VERSION_APP_RUN_TIMES, currentAppRunTimes).apply();
    }

    public void setXiaomiLoginShowing(boolean showing) {
        this.xiaomiLoginShowing = showing;
    }

    @Deprecated
    public void setNewUser(boolean newUser) {
        mPreference.edit().putBoolean(IS_FIRST_LAUNCH, newUser).apply();
    }

    public final int getLocationDeniedCount() {
        // Read from preferences on every call rather than from a cached field.
        return mPreference.getInt(LOCATION_DENIED_COUNT, 0);
    }

    public void setVersion() {
        int lastVersion = mPreference.getInt("last_version", 0);
        // For example, with no saved value (0) and a current code of 120, this is true and 120 is
        // stored. A second call then finds 120 and gives false.
        isNewVersion = lastVersion != mCurrentVersionCode;
        if (isNewVersion) {
            mPreference.edit().putInt("last_version", mCurrentVersionCode).apply();
        }
    }


    public void increaseLocationDeniedCount() {
        // The count only grows while the location permission group is not granted. It reads the
        // latest stored count each time.
        if (!PermissionUtil.hasPermissionGroup(Manifest.permission.ACCESS_FINE_LOCATION)) {
            int count = getLocationDeniedCount();
            count++;
            mPreference.edit().putInt(LOCATION_DENIED_COUNT, count).apply();
        }
    }

    public void setCurrentVersionCode(int currentVersionCode) {
        mCurrentVersionCode = currentVersionCode;
    }
}
