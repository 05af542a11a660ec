// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// the app key (and what was kept for it) stored on the device.
package cn.jiguang.verifysdk.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppKeyStore {
    private static final AppKeyStore INSTANCE = new AppKeyStore();
    private static final String PREFS = "cn.jiguang.verifysdk";
    private static final String KEY_APP_KEY = "appKey";

    private AppKeyStore() {
    }

    public static AppKeyStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getAppKey(Context context) {
        return prefs(context).getString(KEY_APP_KEY, null);
    }

    public void saveAppKey(Context context, String appKey) {
        prefs(context).edit().putString(KEY_APP_KEY, appKey).apply();
    }

    public void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
