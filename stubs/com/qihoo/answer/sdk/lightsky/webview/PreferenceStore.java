// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// the page's key/value store (setValue/getValue), kept in the SDK's shared preferences.
package com.qihoo.answer.sdk.lightsky.webview;

import android.content.Context;
import android.content.SharedPreferences;

import com.qihoo.answer.sdk.utils.ContextUtils;

public final class PreferenceStore {
    private static final String NAME = "answer_sdk_web";

    private PreferenceStore() {
    }

    private static SharedPreferences prefs() {
        Context context = ContextUtils.getApplicationContext();
        return context != null ? context.getSharedPreferences(NAME, Context.MODE_PRIVATE) : null;
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static String getString(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getString(key, defaultValue) : defaultValue;
    }
}
