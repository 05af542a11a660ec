/*
 * Keeps two app-state values, an "app ended" flag and a main-page name, in the "app_state_pref"
 * store through the inherited get and commit helpers, and shares them through one lazily created
 * instance.
 */
package unnamed;

import android.text.TextUtils;

public class AppStatePrefs extends StringLoadTask {
    private static final String KEY_APP_END_STATE = "key_app_end_state";
    private static final String KEY_APP_MAIN_PAGE = "key_app_main_page";

    public AppStatePrefs() {
        super("app_state_pref");
    }

    public static volatile AppStatePrefs instance;

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check stops two racing threads from each building an instance.
     */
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


    public boolean isAppEnded() {
        return getBoolean(KEY_APP_END_STATE, false);
    }

    public boolean isMainPage(String name) {
        // Matches only an exact, case-sensitive name; with nothing stored it compares against "",
        // so a null name returns false.
        return TextUtils.equals(name, getString(KEY_APP_MAIN_PAGE, ""));
    }

    public void setAppEnded(boolean flag) {
        commitBoolean(KEY_APP_END_STATE, flag);
    }

    public void setMainPage(String name) {
        commitString(KEY_APP_MAIN_PAGE, name);
    }



}
