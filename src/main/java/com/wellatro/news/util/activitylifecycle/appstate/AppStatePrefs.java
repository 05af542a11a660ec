/*
 * Persists two values in the "app_state_pref" store through BaseConfig: whether the app last went
 * to the background, and the simple class name of the main page.
 */
package com.wellatro.news.util.activitylifecycle.appstate;

import com.wellatro.news.preference.BaseConfig;
import com.wellatro.thor.util.TextUtils;

public class AppStatePrefs extends BaseConfig {

    private static final String KEY_APP_END_STATE = "key_app_end_state";
    private static final String KEY_MAIN_PAGE = "key_app_main_page";
    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the published
     * object visible to other threads.
     */
    public static volatile AppStatePrefs instance = null;

    public AppStatePrefs() {
        super("app_state_pref");
    }

    public static AppStatePrefs getInstance() {
        if (instance == null) {
            synchronized (AppStatePrefs.class) {
                if (instance == null) {
                    instance = new AppStatePrefs();
                }
            }
        }
        return instance;
    }

    public void setAppEndState(boolean state) {
        commitBoolean(KEY_APP_END_STATE, state);
    }

    /**
     * Reads false when nothing has been stored yet.
     */
    public boolean getAppEndState() {
        return getBoolean(KEY_APP_END_STATE, false);
    }

    public void setAppMainPage(String className) {
        commitString(KEY_MAIN_PAGE, className);
    }

    public boolean isMainPage(String className) {
        return TextUtils.equals(className, getString(KEY_MAIN_PAGE, ""));
    }
}
