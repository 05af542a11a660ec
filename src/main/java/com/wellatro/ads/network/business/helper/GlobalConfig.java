package com.wellatro.ads.network.business.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellatro.ads.utils.ContextUtils;

/**
 * What the ad SDK keeps between runs: the device's offset from server time and the open
 * platform's path.
 */
public class GlobalConfig {
    private static final String PREFS = "yd_ads_global_config";
    private static final String KEY_SERVER_DIFF_TIME = "server_diff_time";
    private static final String KEY_OP_PARAMS = "op_params";

    private static SharedPreferences prefs() {
        Context context = ContextUtils.getApplicationContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveServerDiffTime(long diffMillis) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putLong(KEY_SERVER_DIFF_TIME, diffMillis).apply();
        }
    }

    /** Device time minus server time, in milliseconds; 0 when not known. */
    public static long getServerDiffTime() {
        SharedPreferences sp = prefs();
        return sp == null ? 0 : sp.getLong(KEY_SERVER_DIFF_TIME, 0);
    }

    public static void saveOpParams(String path) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(KEY_OP_PARAMS, path).apply();
        }
    }

    /** The open platform's path, or "" when none is kept. */
    public static String getOpParams() {
        SharedPreferences sp = prefs();
        return sp == null ? "" : sp.getString(KEY_OP_PARAMS, "");
    }
}
